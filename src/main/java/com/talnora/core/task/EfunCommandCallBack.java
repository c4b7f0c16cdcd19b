package com.talnora.core.task;

import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * Hears, on the main thread, that a command has run; the command holds its answer.
 */
public interface EfunCommandCallBack {

    /**
     * getResponse() is null when execute() threw before setting an answer.
     */
    void cmdCallBack(EfunCommand command);
}

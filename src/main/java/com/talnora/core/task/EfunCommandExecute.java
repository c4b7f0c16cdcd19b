package com.talnora.core.task;

import android.content.Context;
import android.os.AsyncTask;

import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;

/**
 * Runs commands in the background and calls their callback on the main thread.
 */
public class EfunCommandExecute {

    private static EfunCommandExecute instance;

    public static EfunCommandExecute getInstance() {
        if (instance == null) {
            instance = new EfunCommandExecute();
        }
        return instance;
    }

    /**
     * Runs the command's execute() in an AsyncTask. A command that throws keeps no answer; its
     * callback is still called.
     */
    public void asynExecute(Context context, final EfunCommand command) {
        // The message is only logged here, and only when set.
        if (command.getCommandMsg() != null) {
            EfunLogUtil.logI(command.getCommandMsg());
        }
        // AsyncTask.execute runs tasks one at a time on a shared executor, so a slow command
        // delays the ones after it.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    command.execute();
                } catch (Exception e) {
                    EfunLogUtil.logE("command " + command.getClass().getSimpleName() + " failed: " + e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // A command without a callback just runs.
                if (command.getCallback() != null) {
                    command.getCallback().cmdCallBack(command);
                }
            }
        }.execute();
    }
}

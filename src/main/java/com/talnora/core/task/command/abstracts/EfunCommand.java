package com.talnora.core.task.command.abstracts;

import com.talnora.core.task.EfunCommandCallBack;

import java.nio.charset.StandardCharsets;

/**
 * A request to a server. execute() runs off the main thread and keeps the server's answer with
 * setResponse; the callback then hears the command on the main thread.
 */
public abstract class EfunCommand {

    private String commandMsg;
    /** The language of the answer's messages, and the server to ask, then the spare one. */
    protected String language;
    protected String preferredUrl;
    protected String sparedUrl;
    private EfunCommandCallBack callback;
    /**
     * Set on the background thread and read in the callback. AsyncTask makes doInBackground's
     * writes visible in onPostExecute.
     */
    private String response;

    /**
     * Runs off the main thread. Call setResponse with the answer. Throwing leaves the response as
     * it was.
     */
    public abstract void execute() throws Exception;

    /**
     * The message to show while the command runs.
     */
    public String getCommandMsg() {
        return commandMsg;
    }

    public void setCommandMsg(String commandMsg) {
        this.commandMsg = commandMsg;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPreferredUrl(String preferredUrl) {
        this.preferredUrl = preferredUrl;
    }

    public void setSparedUrl(String sparedUrl) {
        this.sparedUrl = sparedUrl;
    }

    public EfunCommandCallBack getCallback() {
        return callback;
    }

    public void setCallback(EfunCommandCallBack callback) {
        this.callback = callback;
    }

    /**
     * The server's answer; null when the command failed.
     */
    public String getResponse() {
        return response;
    }

    protected void setResponse(String response) {
        this.response = response;
    }

    /**
     * The answer's bytes, for commands that answer with data rather than text; empty when there
     * is no answer.
     */
    public byte[] getRawResponseData() {
        // A new array on every call. For example, "ok" gives 2 bytes and "é" gives 2 bytes in
        // UTF-8.
        return response == null ? new byte[0] : response.getBytes(StandardCharsets.UTF_8);
    }
}

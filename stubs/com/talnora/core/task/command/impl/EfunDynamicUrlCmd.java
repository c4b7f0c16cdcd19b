/* Stand-in for the publisher's dynamic-URL command, which asks the dynamic-URL server (at the
 * preferred or spare URL) for the game's server addresses. There is no such server here: the
 * command answers with the addresses this build's settings name. */
package com.talnora.core.task.command.impl;

import android.content.Context;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunResourceUtil;

import org.json.JSONObject;

public class EfunDynamicUrlCmd extends EfunCommand {

    private final Context context;
    private final String gameCode;
    private UrlBean result;

    public EfunDynamicUrlCmd(Context context, String gameCode) {
        this.context = context.getApplicationContext();
        this.gameCode = gameCode;
    }

    @Override
    public void execute() throws Exception {
        UrlBean bean = new UrlBean();
        bean.setEfunLoginPreferredUrl(EfunResourceUtil.findStringByName(context, "efunLoginPreferredUrl"));
        bean.setEfunLoginSpareUrl(EfunResourceUtil.findStringByName(context, "efunLoginSpareUrl"));
        result = bean;
        setResponse(new JSONObject().put("code", "1000").put("gameCode", gameCode)
                .put("efunLoginPreferredUrl", bean.getEfunLoginPreferredUrl())
                .put("efunLoginSpareUrl", bean.getEfunLoginSpareUrl()).toString());
    }

    /**
     * The addresses, or null when the command failed.
     */
    public UrlBean getResult() {
        return result;
    }
}

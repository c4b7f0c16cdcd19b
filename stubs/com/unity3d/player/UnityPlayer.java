/*
 * Stand-in for Unity's player (com.unity3d.player), which this build does not have. The view is an
 * empty frame; UnitySendMessage prints each message on one line and keeps it for the tests.
 */
package com.unity3d.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Every message sent to the game, oldest first, as {object, method, message}. */
    public static final List<String[]> messages = new ArrayList<String[]>();

    public UnityPlayer(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }

    /**
     * Unlike Unity, no game object receives this; it is only recorded and printed.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[]{gameObject, method, message});
        System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}

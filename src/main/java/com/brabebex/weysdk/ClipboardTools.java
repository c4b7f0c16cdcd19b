/*
 * Copies plain text to the system clipboard and reads it back through one static ClipboardManager.
 * Only the copy method fetches that manager, so a read before any copy in the process returns
 * null, as does a read of a clip that isn't plain text.
 */
package com.brabebex.weysdk;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

@SuppressLint("NewApi")
public class ClipboardTools {
	public static ClipboardManager clipboard = null;

	@SuppressLint("NewApi")
	public void copyTextToClipboard(Context _context,String _content) {
		if(clipboard==null){
			clipboard = (ClipboardManager) _context.getSystemService(Context.CLIPBOARD_SERVICE);
		}
		ClipData textCd = ClipData.newPlainText("data", _content);
		clipboard.setPrimaryClip(textCd);
	}
	public String getTextFromClipboard() {
		String text = null;
		if(clipboard!=null){
			if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {  
			    // Only the first item of the clip is read.
			    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);  
			    text = item.getText().toString();
			}
		}
		return text;
	}
}

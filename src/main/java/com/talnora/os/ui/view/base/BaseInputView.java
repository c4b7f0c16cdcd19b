package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * A block of input rows, one a button height each, on one background. The page says how many rows
 * there are and, row by row, their hints, keyboard actions and which hide a password.
 */
public abstract class BaseInputView extends LinearLayout {

	private EditText[] inputs;

	public BaseInputView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		// All abstract methods run here, during BaseInputView's constructor. The subclass's field
		// initializers have not run yet, so implementations must not read the subclass's fields.
		setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, inputBackground()));
		String[] hints = setInputHints();
		int[] imeOptions = setInputImeOptions();
		boolean[] passwords = passwordTypes();
		// hints, imeOptions and passwords must each hold at least inputNums() entries. Extra
		// entries are ignored.
		inputs = new EditText[inputNums()];
		for (int i = 0; i < inputs.length; i++) {
			EditText input = new EditText(context);
			input.setHint(BaseFrameLayout.findString(context, hints[i]));
			input.setSingleLine(true);
			input.setImeOptions(imeOptions[i]);
			input.setInputType(passwords[i] ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
					: InputType.TYPE_CLASS_TEXT);
			input.setBackgroundColor(Color.TRANSPARENT);
			// Text size and row height are read once, here. BaseFrameLayout's values must be set
			// before any row is built.
			input.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseFrameLayout.mTextSize);
			addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, BaseFrameLayout.mButtonHeight));
			inputs[i] = input;
		}
	}

	/** The rows' texts, in order. */
	public String[] getContentValues() {
		String[] values = new String[inputs.length];
		for (int i = 0; i < inputs.length; i++) {
			values[i] = inputs[i].getText().toString();
		}
		return values;
	}

	/** Fills the first rows with these texts. */
	public void setContentValues(String[] values) {
		// values may be shorter than the rows, and the rows past its end keep their text. It must
		// not be longer than the rows.
		for (int i = 0; i < values.length; i++) {
			inputs[i].setText(values[i]);
		}
	}

	public abstract int[] setInputImeOptions();

	/** Names of the rows' hint texts. */
	public abstract String[] setInputHints();

	public abstract boolean[] passwordTypes();

	public abstract int inputNums();

	/** Name of the background drawable. */
	public abstract String inputBackground();
}

/*
 * Compound control that inflates a single-line, end-ellipsized text field and a clear button into
 * this RelativeLayout and forwards text, hint and input-type calls to the inner field. Every
 * constructor runs init, which attaches a ClearClickListener to the button and a ClearTextWatcher
 * to the field. Both listeners read the package-private editText, clearButton and context fields
 * directly.
 */
package com.PridaRa.Controls;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.PridaRa.R;

public class ClearableEditText extends RelativeLayout {

    LayoutInflater inflater=null;
    EditText editText;
    Button clearButton;
    Context context;


    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init(context);
    }

    void init(Context context)
    {
        inflater = (LayoutInflater)
                getContext().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true the inflated views become children of this layout and the
        // returned view is this layout, so the lookups below search it.
        View ui=inflater.inflate(R.layout.clearable_edit_text, this, true);
        editText =(EditText) ui.findViewById(R.id.edTextField);
        editText.setSingleLine();
        editText.setEllipsize(TextUtils.TruncateAt.END);
        clearButton =(Button) ui.findViewById(R.id.clearSearch);
        // Starts hidden to match the empty field; ClearTextWatcher shows it once text is entered.
        clearButton.setVisibility(INVISIBLE);
        // Kept for ClearClickListener, which passes it to AppUtils.showKeyboard.
        this.context =context;
        attachClearListener();
        attachTextWatcher();

    }

    void attachClearListener()
    {
        clearButton.setOnClickListener(new ClearClickListener(this));
    }

    public void clearBackground()
    {
        editText.setBackgroundDrawable(null);
    }

    void attachTextWatcher()
    {
        editText.addTextChangedListener(new ClearTextWatcher(this));
    }

    public Editable getText()
    {
        // Returns the inner field's own Editable, so editing it changes the field directly.
        return editText.getText();
    }

    public void setText(String text)
    {
        editText.setText(text);
    }

    public EditText getEditText()
    {
        return editText;
    }


    public void setInputType(int type)
    {
        editText.setInputType(type);
    }

    public void setHint(String text)
    {
        editText.setHint(text);
    }
}

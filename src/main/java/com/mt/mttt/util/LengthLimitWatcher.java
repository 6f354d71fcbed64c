/*
 * A TextWatcher that rejects any edit pushing the text past maxLength, as measured by
 * StringUtils.calculateLength, then shows a toast and restores the text from before the edit. It
 * reads its own editText field instead of the callback arguments, so it must be added to that same
 * EditText.
 */
package com.mt.mttt.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class LengthLimitWatcher implements TextWatcher {
    EditText editText;
    int maxLength;
    String toastMessage;
    String previousText;
    
    /**
     * @param editText   目标输入框
     * @param maxLength  最大长度限制
     * @param toastMessage  超过长度限制时显示的提示消息
     */
    public LengthLimitWatcher(EditText editText, int maxLength, String toastMessage) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.toastMessage =toastMessage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Takes a snapshot before every change so that afterTextChanged can undo an edit that goes
        // over the limit.
        previousText = editText.getText().toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String estString = editText.getText().toString();
        int len = StringUtils.calculateLength(estString);
        int position = editText.getSelectionStart();
        // 判断新字符串长度是否大于限制的长度
        if (len > maxLength) {
            // 提示，字数已达到最大长度
            ToastUtil.showToast(toastMessage);
            // setText runs this watcher again. If the earlier text was within the limit, the
            // nested afterTextChanged changes nothing.
            editText.setText(previousText);
            try{
                // Puts the cursor one place before where the rejected edit left it, which restores
                // the position after a one-character insert; a position out of range throws and is
                // ignored.
                editText.setSelection(position-1);
            }catch(Exception e){
                // do nothing
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }
}

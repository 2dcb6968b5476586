/*
 * Message-box widget: a RelativeLayout that inflates common_msg_box, adds it as its child, and
 * offers setters that forward to the inner title, editable message, prompt and two button views.
 * Each setter acts at once on the held view, so calls may come in any order after construction.
 * Click handling is whatever listener the caller attaches to the cancel and ok buttons.
 */
package com.zalrador.phonelive.magiccore.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrador.phonelive.magiccore.R;

public class CommonMessageBoxView extends RelativeLayout {
	private TextView mTitleTV, mPromptTV, mCancleTV, mOkTV;
	private EditText mMessageET;

	private OnClickListener mCancleOnclickListener;
	private OnClickListener mOkOnclickListener;

	/**
	 * Only the (Context, AttributeSet) constructor exists; code that creates the view directly
	 * must pass an AttributeSet, which may be null.
	 */
	public CommonMessageBoxView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Inflated with no parent, so the root's layout_ attributes are dropped; addView then
		// gives it RelativeLayout's default wrap_content size.
		View view = LayoutInflater.from(context).inflate(R.layout.common_msg_box,null);
		
		initView(view);
		
		addView(view);
	}
	
	private void initView(View view){
		mTitleTV = (TextView) view.findViewById(R.id.common_msg_box_title);
		mMessageET = (EditText) view.findViewById(R.id.common_msg_box_message);
		mPromptTV = (TextView) view.findViewById(R.id.common_msg_box_prompt);
		
		mCancleTV = (TextView) view.findViewById(R.id.common_msg_box_cancle);
		mOkTV = (TextView) view.findViewById(R.id.common_msg_box_ok);
	}
	
	/**
	 * 设置标题
	 * @param titleID
	 */
	public void setTitleText(int titleID){
		// The int overloads take a string resource id and throw Resources.NotFoundException for an
		// unknown one.
		mTitleTV.setText(titleID);
	}
	/**
	 * 设置标题
	 * @param title
	 */
	public void setTitleText(String title){
		mTitleTV.setText(title);
	}
	
	
	/**
	 * 设置信息提示
	 * @param titleID
	 */
	public void setMessageText(int titleID){
		// The message is an EditText, so this replaces whatever the user typed.
		mMessageET.setText(titleID);
	}
	/**
	 * 设置信息提示
	 * @param title
	 */
	public void setMessageText(String title){
		mMessageET.setText(title);
	}
	
	/**
	 * 设置 提示 相对对话框中的对齐方式
	 * @param gravity
	 */
	public void setMessageTextGravity(int gravity){
		// Takes Gravity flags, for example Gravity.CENTER, which position the text inside the
		// field.
		mMessageET.setGravity(gravity);
	}
	public void setMessageEnable(boolean enable){
		// Passing false stops the user from editing or focusing the message field.
		mMessageET.setEnabled(enable);
	}
	/**
	 * 设置欲说背景为透明
	 */
	public void setMessageBackgroundTransparent(){
		mMessageET.setBackgroundColor(android.graphics.Color.TRANSPARENT);
	}
	
	/**
	 * 设置信息完整性提示
	 * @param titleID
	 */
	public void setPromptText(int titleID){
		mPromptTV.setText(titleID);
	}
	/**
	 * 设置信息完整性提示
	 * @param title
	 */
	public void setPromptText(String title){
		mPromptTV.setText(title);
	}

	public void setPromptDismiss() {
		// GONE also frees the prompt's space; setPromptVisibility allows INVISIBLE, which keeps
		// the space.
		mPromptTV.setVisibility(View.GONE);
	}


	/**
	 * 设置 取消 按钮文字提示
	 * @param titleID
	 */
	public void setCancleText(int titleID){
		mCancleTV.setText(titleID);
	}
	/**
	 * 设置 取消 按钮文字提示
	 * @param title
	 */
	public void setCancleText(String title){
		mCancleTV.setText(title);
	}
	
	public void setCancleVisiable(int visiable){
		// Expects View.VISIBLE, View.INVISIBLE or View.GONE.
		mCancleTV.setVisibility(visiable);
	}
	
	/**
	 * 设置 取消 按钮的背景
	 * @param color
	 */
	public void setCancleBackGroundColor(int color){
		// color is a colour resource id, not an ARGB value; passing Color.RED would be looked up
		// as an id and fail.
		mCancleTV.setBackgroundColor(getResources().getColor(color));
	}
	
	/**
	 * 设置 取消 按钮的背景
	 * @param drawable
	 */
	public void setCancleBackGroundResource(int drawable){
		// A resource id of 0 removes the background.
		mCancleTV.setBackgroundResource(drawable);
	}
	
	
	/**
	 * 设置 确定 按钮文字提示
	 * @param titleID
	 */
	public void setOkText(int titleID){
		mOkTV.setText(titleID);
	}
	/**
	 * 设置 确定 按钮文字提示
	 * @param title
	 */
	public void setOkText(String title){
		mOkTV.setText(title);
	}
	
	/**
	 * 设置 确定 按钮的背景
	 * @param color
	 */
	public void setOkBackGroundColor(int color){
		mOkTV.setBackgroundColor(getResources().getColor(color));
	}
	/**
	 * 设置 确定 按钮的背景
	 * @param drawable
	 */
	public void setOkBackGroundResource(int drawable){
		mOkTV.setBackgroundResource(drawable);
	}
	
	/**
	 * 设置提示信息的显示情况
	 * @param visibility
	 */
	public void setPromptVisibility(int visibility){
		mPromptTV.setVisibility(visibility);
	}
	
	/**
	 * 设置取消按钮获取焦点
	 */
	public void setCancleFocus(){
		// Made focusable first, since requestFocus does nothing on a non-focusable view;
		// requestFocusFromTouch also leaves touch mode so the focus shows.
		mCancleTV.setFocusable(true);
		mCancleTV.requestFocus();
		mCancleTV.requestFocusFromTouch();
	}
	
	/**
	 * 设置确定按钮获取焦点
	 */
	public void setOkFocus(){
		mOkTV.setFocusable(true);
		mOkTV.requestFocus();
		mOkTV.requestFocusFromTouch();
	}
	
	
	
	/**
	 * 设置取消按钮 监听事件
	 * @param onclickListener
	 */
	public void setCancleOnclickListener(OnClickListener onclickListener){
		// Replaces any earlier cancel listener; the ok button is unaffected.
		mCancleOnclickListener = onclickListener;
		mCancleTV.setOnClickListener(onclickListener);
	}
	
	/**
	 * 设置确定按钮 监听事件
	 * @param onclickListener
	 */
	public void setOkOnclickListener(OnClickListener onclickListener){
		mOkOnclickListener = onclickListener;
		mOkTV.setOnClickListener(onclickListener);
	}
}

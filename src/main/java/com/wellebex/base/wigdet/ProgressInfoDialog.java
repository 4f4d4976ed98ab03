/*
 * Centered progress dialog with an optional hint text and an animated variant driven by an
 * AnimationDrawable. A message set before onCreate is kept in pendingMessage and applied once the
 * hint view exists. In animated mode, show starts the frame animation and cancel stops it, and
 * both do so only after onCreate has found the image view.
 */
package com.wellebex.base.wigdet;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.R;

public class ProgressInfoDialog extends AlertDialog {
    /**
     * Selects the animated layout and the animation start and stop; it stays false with the
     * single-argument constructor.
     */
    boolean animated;

    public ProgressInfoDialog(Context context, int theme,boolean animated) {
        super(context, theme);
        this.animated=animated;
    }
    
    public ProgressInfoDialog(Context context) {
        super(context);
    }
    
    private TextView hintView;
    private String pendingMessage;
    private ImageView progressBar;
    
    public void setMessage(String message)
    {
        // Before onCreate hintView is null, so the text is kept for later; a null message also
        // only overwrites pendingMessage.
        if(hintView!=null && message!=null)
        	hintView.setText(message);
        else
            pendingMessage=message;
    }
    
    @Override
    public void cancel(){
        super.cancel();
        if(animated && progressBar!=null){
            AnimationDrawable anim=(AnimationDrawable)progressBar.getDrawable();
            anim.stop();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(animated?R.layout.wellebex_dialog_animation_probarinfo:R.layout.wellebex_dialog_probarinfo);
        setCanceledOnTouchOutside(false);

        Window window=getWindow();
        // A transparent window background leaves only the layout's own content visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        
        hintView=(TextView)findViewById(R.id.wellebexTvHint);
        setMessage(pendingMessage);
        
        if(animated){
            progressBar=(ImageView)findViewById(R.id.wellebexAnimProBar);
            // In animated mode the hint is hidden when no message was supplied before creation.
            hintView.setVisibility(TextUtils.isEmpty(pendingMessage)?View.GONE:View.VISIBLE);
        }
    }
    
    @Override
    public void show(){
        super.show();
        if(animated && progressBar!=null){
            AnimationDrawable anim=(AnimationDrawable)progressBar.getDrawable();
            anim.start();
        }
        
    }
}

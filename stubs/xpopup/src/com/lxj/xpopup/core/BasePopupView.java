// Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup drawn over its activity's decor view: the layout of {@link #getImplLayoutId()} sits in a
 * content box that the subclass places, over a shadow. Its lifecycle is CREATED when first shown,
 * RESUMED while shown, CREATED again once dismissed, and DESTROYED when dismissed with
 * isDestroyOnDismiss or when its host (customHostLifecycle, else the activity) is destroyed.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    final FrameLayout content;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private View implView;
    private boolean showing, created, downOutside;
    private Lifecycle host;
    private final LifecycleEventObserver hostObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override public void handleOnBackPressed() { onBack(); }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        content = new FrameLayout(context) {
            @Override protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(cap(widthSpec, getMaxWidth()), cap(heightSpec, getMaxHeight()));
            }
        };
        addView(content);
        setFocusableInTouchMode(true);
    }

    private static int cap(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    @NonNull @Override public Lifecycle getLifecycle() { return lifecycle; }

    protected int getImplLayoutId() { return 0; }

    protected int getMaxWidth() { return popupInfo.maxWidth; }

    /** 0: no limit. */
    protected int getMaxHeight() { return 0; }

    public View getPopupImplView() { return implView; }

    public boolean isShow() { return showing; }

    protected Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Where the content box goes; the subclasses place it as their names say. */
    protected void placeContent(FrameLayout.LayoutParams params) { params.gravity = Gravity.CENTER; }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    public BasePopupView show() {
        Activity activity = getActivity();
        if (showing || activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        Lifecycle h = popupInfo.hostLifecycle != null ? popupInfo.hostLifecycle
                : activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
        if (h != null && h.getCurrentState() == Lifecycle.State.DESTROYED) return this;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) { // shown again after a destroy: made anew
            lifecycle = new LifecycleRegistry(this);
            created = false;
        }
        if (host != h) {
            if (host != null) host.removeObserver(hostObserver);
            host = h;
            if (h != null) h.addObserver(hostObserver);
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            content.removeAllViews();
            implView = getImplLayoutId() == 0 ? null : LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, false);
            if (implView != null) content.addView(implView);
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
            if (callback() != null) callback().onCreated(this);
        }
        if (callback() != null) callback().beforeShow(this);
        setBackgroundColor(popupInfo.hasShadowBg ? XPopup.getShadowBgColor() : Color.TRANSPARENT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        placeContent(params);
        content.setLayoutParams(params);
        content.setTranslationY(0);
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        requestFocus();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        if (callback() != null) callback().onShow(this);
        if (popupInfo.autoOpenSoftInput) openSoftInput(content);
        // Only TranslateFromTop is animated here, and only on show; XPopup animates the content of
        // every popup on show, picking a default animation by popup type when none is set.
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromTop) {
            content.post(() -> {
                content.setTranslationY(-content.getBottom());
                content.animate().translationY(0).setDuration(250).start();
            });
        }
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (callback() != null) callback().beforeDismiss(this);
        backCallback.remove();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        content.animate().cancel();
        // The popup leaves the window at once, with no dismiss animation, so onDismiss and its
        // callback run right away; XPopup runs them only after its dismiss animation ends.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
        if (callback() != null) callback().onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Dismisses the popup and ends its lifecycle. */
    private void destroy() {
        dismiss();
        if (host != null) host.removeObserver(hostObserver);
        host = null;
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    }

    private XPopupCallback callback() { return popupInfo.xPopupCallback; }

    private void onBack() {
        if (callback() != null && callback().onBackPressed(this)) return;
        if (popupInfo.isDismissOnBackPressed) dismiss();
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) onBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    boolean inContent(float x, float y) {
        return x >= content.getLeft() && x < content.getRight()
                && y >= content.getTop() + content.getTranslationY() && y < content.getBottom() + content.getTranslationY();
    }

    /** Touches the content leaves reach here; outside the content they dismiss per the options. */
    @Override public boolean onTouchEvent(MotionEvent event) {
        boolean inside = inContent(event.getX(), event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downOutside = !inside;
            if (!inside && popupInfo.isTouchThrough) {
                if (popupInfo.isDismissOnTouchOutside) dismiss();
                return false;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downOutside && !inside) {
            downOutside = false;
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        }
        return true;
    }

    private static boolean openSoftInput(View view) {
        if (view instanceof EditText) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (openSoftInput(group.getChildAt(i))) return true;
        }
        return false;
    }
}

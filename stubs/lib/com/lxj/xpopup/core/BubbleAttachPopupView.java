// Stand-in for XPopup (com.lxj:xpopup, not served): a popup whose content sits in a bubble with an arrow on top.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public abstract class BubbleAttachPopupView extends BasePopupView {
    protected FrameLayout bubbleContainer;
    private final Bubble bubble = new Bubble();

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubble.radius = XPopupUtils.dp2px(context, 6);
        bubbleContainer = new FrameLayout(context);
        bubbleContainer.setBackground(bubble);
        // The bubble always sits centred in the popup with its arrow on top. XPopup places it
        // beside the view it is attached to and can turn the arrow to point down.
        addView(bubbleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // a tap outside the bubble closes the popup
        setOnClickListener(v -> dismiss());
        bubbleContainer.setClickable(true);
    }

    @Override
    protected void initPopupContent() {
        if (bubbleContainer.getChildCount() == 0 && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bubbleContainer, true);
        }
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.paint.setColor(color);
        bubble.invalidateSelf();
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubbleContainer.setElevation(size);
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        bubble.arrowWidth = width;
        bubble.invalidateSelf();
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        bubble.arrowHeight = height;
        bubbleContainer.setPadding(0, height, 0, 0);
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        bubble.paint.setPathEffect(new CornerPathEffect(radius));
        bubble.invalidateSelf();
        return this;
    }

    /** Rounded box below an arrow that points up from the middle of the top edge. */
    private static class Bubble extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int arrowWidth;
        int arrowHeight;
        float radius;

        Bubble() {
            paint.setColor(Color.WHITE);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            canvas.drawRoundRect(new RectF(b.left, b.top + arrowHeight, b.right, b.bottom), radius, radius, paint);
            if (arrowHeight > 0 && arrowWidth > 0) {
                Path arrow = new Path();
                float mid = b.exactCenterX();
                arrow.moveTo(mid - arrowWidth / 2f, b.top + arrowHeight + radius);
                arrow.lineTo(mid, b.top);
                arrow.lineTo(mid + arrowWidth / 2f, b.top + arrowHeight + radius);
                arrow.close();
                canvas.drawPath(arrow, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

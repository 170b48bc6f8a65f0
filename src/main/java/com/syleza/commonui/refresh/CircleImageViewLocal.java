/*
 * Draws a filled circle with a shadow as the view's background. On Lollipop and later the circle
 * is a plain oval and the shadow comes from elevation. On older versions a ShadowOvalShape paints
 * a radial gradient ring around the circle, and the padding and onMeasure grow the view by
 * shadowRadius on each side to make room for it. Animation callbacks are forwarded to an optional
 * AnimationListener, and setBackgroundColor recolours the circle's paint rather than replacing the
 * drawable.
 */
package com.syleza.commonui.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.view.ViewCompat;

class CircleImageViewLocal extends AppCompatImageView {

    private Animation.AnimationListener animationListener;
    /**
     * Shadow width in pixels, 3.5dp scaled by density; it sets the padding, the extra measured
     * size and the gradient ring.
     */
    private final int shadowRadius;

    public CircleImageViewLocal(Context context,int color,final float radius) {
        super(context);
        final float density = getContext().getResources().getDisplayMetrics().density;
        // radius is in dp: for radius 20 at density 2 this is 80 px, with shadowRadius 7 and
        // shadowYOffset 3 after truncation of 3.5.
        final int diameter = (int)(radius*density*2);
        final int shadowYOffset = (int)(density * 1.75f);
        final int shadowXOffset = (int)(0 * density);
        // 默认阴影半径 3.5dp
        shadowRadius = (int)(density * 3.5f);
        ShapeDrawable circle;
        if (isLollipopOrLater()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, 4 * density);
        } else {
            ShadowOvalShape shadowOvalShape = new ShadowOvalShape(shadowRadius,diameter);
            circle = new ShapeDrawable(shadowOvalShape);
            // Software layering is set because the shadow layer below, on a shape paint, is drawn
            // only in software rendering.
            setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint());
            // 模拟的 ElevationAPI21
            //四个参数的含义是:阴影半径/水平方向偏移/垂直方向偏移/阴影颜色
            circle.getPaint().setShadowLayer(shadowRadius,shadowXOffset,shadowYOffset,0x1e000000);
            // 设置内边距是为了制造出阴影的效果。否则，就会没有阴影，只是小球原来的背景尺寸。
            setPadding(shadowRadius, shadowRadius, shadowRadius, shadowRadius);
        }
        circle.getPaint().setColor(color);
        setBackgroundDrawable(circle);
    }

    /**
     * 判断系统版本是否是Lollipop或更高版本
     */
    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    /**
     * Forwards to the listener set by setAnimationListener, if any, passing the view's current
     * animation.
     */
    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    /**
     * 使用填充，measureSpec设置的的大小以便阴影能够显示出来（阴影大小是CircleImageView直接的，而不是内小球）。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only before Lollipop, adds shadowRadius on each side: an 80 px measure with shadowRadius
        // 7 becomes 94 px.
        if (!isLollipopOrLater()) {
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight()
                    + shadowRadius * 2);
        }
    }

    /**
     * 设置CircleImageView的背景颜色
     */
    @Override
    @SuppressLint("ResourceType")
    public void setBackgroundColor(int colorRes) {
        // The argument is read as a colour resource id and resolved through Resources, not used as
        // a colour value; nothing happens unless the background is the ShapeDrawable set in the
        // constructor.
        if (getBackground() instanceof ShapeDrawable) {
            final Resources res = getResources();
            ((ShapeDrawable) getBackground())
                    .getPaint()
                    .setColor(res.getColor(colorRes));
        }
    }

    /**
     * 自定义阴影大小/颜色
     */
    private class ShadowOvalShape extends OvalShape {
        private final RadialGradient gradient;
        private final Paint paint = new Paint();
        private final int radius;
        private final int diameter;

        /**
         * The gradient is centred at half the diameter with shadowRadius as its radius and fades
         * from translucent black to transparent.
         */
        public ShadowOvalShape(int shadowRadius,int diameter) {
            this.radius = shadowRadius;
            this.diameter = diameter;
            // 阴影的背景色
            gradient = new RadialGradient(diameter / 2, diameter / 2, shadowRadius,
                    new int[] { 0x3D000000, Color.TRANSPARENT }, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }

        @Override
        public void draw(final Canvas canvas, final Paint paint) {
            // 视图的宽度和高度
            final int viewWidth = CircleImageViewLocal.this.getWidth();
            final int viewHeight = CircleImageViewLocal.this.getHeight();
            // this.paint is the gradient paint; it draws the larger shadow circle, half the
            // diameter plus the shadow radius, centred in the view.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (diameter / 2 + radius), this.paint);
            // The parameter paint is the drawable's own paint, carrying the colour set in the
            // constructor, and it is drawn on top at the inner radius.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (diameter / 2), paint);
        };
    }
}

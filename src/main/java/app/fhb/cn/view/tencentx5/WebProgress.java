/*
 * Draws a horizontal bar whose filled width is the load percentage of the view's width, painted
 * with a left-to-right gradient between two colours. setColor and setWebProgress store their
 * values and call invalidate, so the next onDraw picks them up; show and hide only switch
 * visibility between VISIBLE and GONE.
 */
package app.fhb.cn.view.tencentx5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin bar across the top of a web page that shows how far it has loaded, drawn as a
 * gradient between two colours.
 */
public class WebProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor;
    private int endColor;
    private int progress;

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public void setWebProgress(int progress) {
        // Clamps to 0..100 so the bar never reaches past the right edge or gets a negative width;
        // for example 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Filled width scales linearly: on a 1080-pixel view, progress 25 gives 1080 * 25 / 100 =
        // 270 pixels. The gradient spans the whole view width, not only the filled part.
        float width = getWidth() * progress / 100f;
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, getHeight(), paint);
    }
}

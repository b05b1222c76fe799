/*
 * Builds a scrolling screen from the displayscroll layout and fades the title TextView's
 * background from transparent to opaque red as the scroll offset moves across the image's height.
 * init inflates the layout and finds the image, title and scroll view. A one-shot layout listener
 * then records the image's measured height and only afterwards registers this object as the scroll
 * listener. The fading branch needs y > 0 and y <= imageHeight, so it cannot run while the height
 * is 0.
 */
package app.auto;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.auto.runner.base.widget.ImageView;
import app.auto.runner.base.widget.ObservableScrollView;

import com.aliang.auto.R;

@SuppressWarnings("ALL")
public class ObservableWebViewUtil extends AndroidInstance implements ObservableScrollView.ScrollViewListener {
    private int imageHeight;
    private TextView textView;
    private ObservableScrollView scrollView;

    ViewGroup container;

    public TextView textview;
    public ImageView imageView;

    private Context ctx;
    View v;

    public ObservableWebViewUtil init() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the caller must attach v to a view hierarchy for it to
        // appear.
        v = mInflater.inflate(R.layout.displayscroll, null);

        imageView = (ImageView) v.findViewById(R.id.imageview);
        textview = textView = (TextView) v.findViewById(R.id.textview);
        scrollView = (ObservableScrollView) v.findViewById(R.id.scrollview);
        container = scrollView;
        initListeners();
        return this;
    }

    public ObservableWebViewUtil addViewtoContainer(ViewGroup container, View view) {
        container.addView(view);
        return this;
    }

    public void initListeners() {

        ViewTreeObserver vto = imageView.getViewTreeObserver();
        //noinspection deprecation
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so imageHeight is read once and later layout
                // changes do not update it.
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = imageView.getHeight();
                scrollView.setScrollViewListener(ObservableWebViewUtil.this);
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Negative offsets, such as overscroll, also give a fully transparent title.
        if (y <= 0) {
            //  标题栏透明
            textView.setBackgroundColor(Color.argb(0, 227, 29, 26));
        } else if (y > 0 && y <= imageHeight) {
            //  标题栏渐变
            float scale = (float) y / imageHeight;
            float alpha = 255 * scale;
            textView.setBackgroundColor(Color.argb((int) alpha, 227, 29, 26));
        } else {
            //  标题栏深色
            textView.setBackgroundColor(Color.argb(255, 227, 29, 26));
        }
    }

    @Override
    public AndroidInstance use(Object object, Object... objects) {
        return null;
    }
}

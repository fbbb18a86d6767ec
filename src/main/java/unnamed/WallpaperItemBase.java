/*
 * Base for items that build their own view. Subclasses implement createView and may keep what they
 * build through initRenderView, which fills the protected view and render fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A preview item: it keeps its Context and the saved value that its caller sets, and builds its
 * view in createView().
 */
public abstract class WallpaperItemBase {
    private Context context;
    private String value;
    /**
     * In this class these are set only by initRenderView and stay null until it is called.
     */
    protected View view;
    protected ImageView render;

    public WallpaperItemBase(Context context) {
        this.context = context;
    }

    public Context getAppContext() {
        return context;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** Keeps the built view and its image so that the item can be shown again. */
    public void initRenderView(View view, ImageView render) {
        this.view = view;
        this.render = render;
    }

    public abstract View createView();
}

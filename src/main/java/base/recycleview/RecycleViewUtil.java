/*
 * Builds a RecyclerView of maps, each giving an image (URL string or resource id under "image"), a
 * caption ("txt", else "text") and an optional "link", shown either as a three-column grid or a
 * full-width list. Callers chain setters for the view, data, item layout and ids, then call get(),
 * which adds spacing, installs the adapter and a tap listener, and returns the view. The adapter,
 * the toggle button from setDisplayview and the tap listener share imageIsGrid, radapter and
 * selectedpos. The toggle uses recyclerView and radapter, so get() must have run before it is
 * clicked.
 */
package base.recycleview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;

import com.aliang.auto.R;
import com.bumptech.glide.Glide;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class RecycleViewUtil extends AndroidInstance {
    /**
     * Gap in dp; get() converts it to pixels, e.g. 3dp at density 2.0 gives 6px on every side of
     * each item.
     */
    private float spaceitem = 3;
    String path = null;
    List<Map> data = new ArrayList();
    int variedlasttimes = 0;
    int variednow = 0;
    RecyclerView.Adapter radapter;
    /**
     * Index of the highlighted item; the int default of 0 highlights the first row until something
     * is tapped.
     */
    int selectedpos;
    public static final String KEY_TXT = "txt";
    public static final String KEY_IMAGE = "image";

    private ThreadPoolExecutor pool;
    /**
     * itemid is the grid item layout; imageid is the image view id looked up in both the grid and
     * the list item layouts.
     */
    int itemid, imageid;

    public RecycleViewUtil setSpaceitem(float spaceitem) {
        this.spaceitem = spaceitem;
        return this;
    }

    public RecycleViewUtil setItemid(int id) {
        itemid = id;
        return this;
    }

    public RecycleViewUtil setImageid(int id) {
        imageid = id;
        return this;
    }

    public RecycleViewUtil setParentid(int parentid) {
        this.parentid = parentid;
        return this;
    }

    /**
     * Id of the container in the hosting Activity where a touched item's link is opened.
     */
    private int parentid;
    private View displayview;

    public RecycleViewUtil setDisplayview(View view) {
        displayview = view;
        // The icon always shows the mode being switched to: in grid mode a click sets the list
        // icon and then flips imageIsGrid to false.
        view.setOnClickListener(new View.OnClickListener() {
            int lastPostion;

            @Override
            public void onClick(View view) {
                if (!imageIsGrid) {
                    ((ImageView) view).setImageResource(R.mipmap.grid);
                } else {
                    ((ImageView) view).setImageResource(R.mipmap.list);
                }
                imageIsGrid = !imageIsGrid;
                // The branch follows the current layout manager, not imageIsGrid; grid is tested
                // first because GridLayoutManager is also a LinearLayoutManager.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    lastPostion = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                } else {
                    lastPostion = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                }
                // Setting the adapter again discards existing holders, so onCreateViewHolder
                // inflates them anew with the layout for the new mode; scrolling back to the saved
                // first visible position keeps the user's place, e.g. position 12 stays at the top
                // after switching.
                recyclerView.setAdapter(radapter);
                recyclerView.scrollToPosition(lastPostion);
            }
        });
        return this;
    }

    public RecycleViewUtil setData(List<Map> data) {
        this.data = data;
        return this;
    }

    private RecyclerView recyclerView;

    private Context getActivity() {
        return getContext();
    }


    public RecycleViewUtil setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    /**
     * Read both when holders are created and when they are bound; true selects the itemid layout,
     * false selects rv_list_item.
     */
    boolean imageIsGrid = true;

    public RecyclerView get() {
        // spaceitem is converted to pixels once here, so later setSpaceitem calls do not change
        // this decoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, spaceitem, getContext().getResources().getDisplayMetrics())));

        radapter = new RecyclerView.Adapter() {


            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view;
                if (imageIsGrid) {
                    // Inflating with a null parent leaves the item without layout params, so in
                    // list mode bind must give it full-width params itself.
                    view = LayoutInflater.from(getActivity()).inflate(itemid, null);
                } else {
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.rv_list_item, null);
                }
                return new RecyclerView.ViewHolder(view) {
                };
            }


            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Map image_txt = data.get(position);
                if (variedlasttimes != variednow) {
                    holder = onCreateViewHolder(null, -1);
                    variednow = variedlasttimes;
                }

                Object itemimage = image_txt.get(KEY_IMAGE);
                // A String image is a URL or path for Glide, with empty meaning hide; anything
                // else is treated as an int resource id, with -1 meaning hide. Exceptions from
                // finding or loading the image view are ignored, leaving the image as it was.
                if (itemimage instanceof String) {
                    String imglink = (String) itemimage;
                    try {
                        if (TextUtils.isEmpty(imglink)) {
                            holder.itemView.findViewById(imageid).setVisibility(View.GONE);
                        } else {
                            holder.itemView.findViewById(imageid).setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(imglink).into(((ImageView) holder.itemView.findViewById(imageid)));
                        }
                    } catch (Exception e) {

                    }
                } else {
                    int imglink = (int) itemimage;
                    try {
                        if (imglink != -1) {
                            holder.itemView.findViewById(imageid).setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(imglink).into(((ImageView) holder.itemView.findViewById(imageid)));
                        } else {
                            holder.itemView.findViewById(imageid).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }
                }

                // "txt" wins; "text" is only read when "txt" is missing or empty, and if both are
                // empty the caption is hidden.
                String txt = (String) image_txt.get(KEY_TXT);
                if (TextUtils.isEmpty(txt)) {
                    txt = (String) image_txt.get("text");
                }
                if (!TextUtils.isEmpty(txt)) {
                    holder.itemView.findViewById(R.id.text_item).setVisibility(View.VISIBLE);
                    ((TextView) holder.itemView.findViewById(R.id.text_item)).setText(txt);
                } else {
                    holder.itemView.findViewById(R.id.text_item).setVisibility(View.GONE);
                }
                // Every bound item either gets or loses the foreground, so a recycled holder never
                // keeps an old highlight.
                if (position == selectedpos)
                    holder.itemView.setForeground(ContextCompat.getDrawable(getActivity(), R.drawable.auto_background_rect_white));
                else
                    holder.itemView.setForeground(null);

                // List mode forces full width; when params are missing, new MATCH_PARENT by
                // WRAP_CONTENT params are created.
                if (!imageIsGrid) {
                    if (holder.itemView.getLayoutParams() == null) {
                        holder.itemView.setLayoutParams(new RecyclerView.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                // The link is cast to CharSequence, so it must be a String or other text; the
                // touch listener is only installed when it is non-empty.
                Object link = image_txt.get("link");
                if (!TextUtils.isEmpty((CharSequence) link)) {
                    imageOnTouch(image_txt, (ImageView) holder.itemView.findViewById(imageid), parentid);
                } else {
                    View itemImage = holder.itemView.findViewById(imageid);
                    if (itemImage != null) {
                        itemImage.setOnTouchListener(null);
                    }
                }
            }


            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        recyclerView.setAdapter(radapter);

        // A tap records the position and rebinds every item, which moves the highlight from the
        // old selection to the new one.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            View focus;

            @Override
            public void onItemClick(View view, int position) {
                selectedpos = position;
                radapter.notifyDataSetChanged();
            }
        }));
        return recyclerView;
    }

    // 触摸图片时，在 parentid 指定的容器中用 AgentWeb 打开条目的 link
    public static void imageOnTouch(Map image_txt, ImageView imageView, int parentid) {
        // The image view's context is cast to Activity, so the image must sit in an Activity's
        // layout; the parentid container is looked up there on each touch.
        Activity getActivity = (Activity) imageView.getContext();
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                AgentWebConfig.debug();
                // Each completed touch replaces the previous AgentWeb with one filling the parentid
                // container (MATCH_PARENT for both sizes) and loads the item's "link" value.
                ViewGroup container = (ViewGroup) getActivity.findViewById(parentid);
                Object previous = container.getTag(parentid);
                if (previous instanceof AgentWeb) {
                    container.removeView(((AgentWeb) previous).getWebCreator().getWebParentLayout());
                    ((AgentWeb) previous).getWebLifeCycle().onDestroy();
                }
                AgentWeb agentWeb = AgentWeb.with(getActivity)
                        .setAgentWebParent(container, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator()
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                super.onReceivedError(view, request, error);
                            }

                            @Override
                            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                                super.onReceivedHttpError(view, request, errorResponse);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // When the WebView reports no hit-test result and the URL is
                                // non-empty, the URL is loaded in the same WebView and default
                                // handling is skipped; otherwise the superclass decides.
                                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                                    view.loadUrl(url);
                                    return true;
                                }
                                return super.shouldOverrideUrlLoading(view, url);
                            }

                            @Override
                            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                                // 默认实现会取消加载，证书错误的页面不再继续打开
                                super.onReceivedSslError(webView, handler, sslError);
                            }
                        })
                        .createAgentWeb()
                        .ready()
                        .go((String) image_txt.get("link"));
                container.setTag(parentid, agentWeb);
                // Returning true marks the touch as consumed by the image view.
                return true;
            }
        });
    }

    @Override
    public AndroidInstance use(Object viewobject, Object... args) {
        return null;
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Equal space on all four sides, so neighbours end up twice the space apart while
            // outer edges get it once; e.g. 6px gives 12px between items.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }

    private FunCallback funCallback;

    public RecycleViewUtil setClick(FunCallback funCallback) {
        this.funCallback = funCallback;
        return this;
    }

}

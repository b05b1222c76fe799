/*
 * Binds a ListView to a list of items and draws each row as an optional network image above a
 * text, loading images with Picasso. Each item is either an "imageUrl&&text" string or a map. The
 * setters store the view, the list, the field keys and three callbacks on this instance. set()
 * then installs one adapter that reads those fields whenever a row is drawn, or only refreshes the
 * adapter if one is already present. The class also has a blocking bitmap download and a static
 * filler that hands a string list to MapViewConf.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.MapViewConf;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.json.JsonToMapUtils;
import app.auto.runner.base.type.DateUtil;

import com.aliang.auto.R;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FillUtil extends AndroidInstance {
    ListView lv;
    /**
     * Items shown by the adapter. Each is a String or a Map; an item of any other type leaves a
     * recycled row showing what it showed before.
     */
    private List liststring;

    FunCallback finalcallback;

    FunCallback clickCallback;
    /**
     * Map keys that getView reads for the row text and the image value; change them with
     * setTextField or setImageField before rows are drawn.
     */
    public String textField = "text";
    public String imageField = "image";
    public FillUtil setUrlTransfer(FunCallback transfer) {
        this.transfer = transfer;
        return this;
    }

    /**
     * Optional converter for image values that do not contain "http": getView passes the raw value
     * to simpleRun and uses getResult() as the URL.
     */
    private FunCallback transfer;
    public FillUtil setListView(ListView lv) {
        this.lv = lv;
        return this;
    }

    public FillUtil setFinalcallback(FunCallback finalcallback) {
        this.finalcallback = finalcallback;
        return this;
    }
    public FillUtil setClickCallback(FunCallback clickCallback){
        this.clickCallback = clickCallback;
        return this;
    }

    /**
     * Stores every input and renders at once, so lv must already be non-null.
     */
    public FillUtil fillList(ListView lv,List list,FunCallback finalcallback,FunCallback clickCallback){
        return setListView(lv).setListPs(list,finalcallback,clickCallback).set();
    }

    public FillUtil setListPs(List liststring, FunCallback finalcallback, FunCallback clickCallback){
        this.liststring = liststring;

        return setFinalcallback(finalcallback).setClickCallback(clickCallback);
    }

    public FillUtil set() {
            return setprivate();
    }

    private FillUtil setprivate() {
        // The adapter is an inner class that reads liststring, transfer and the field names from
        // this instance each time a row is drawn. After a new list is given to this same FillUtil,
        // notifying the existing adapter is therefore enough.
        if(lv.getAdapter()== null){
        lv.setAdapter(new BaseAdapter() {
            Set<Integer> loadedcounts = new TreeSet<>();
            @Override
            public int getCount() {
                return liststring.size();
            }

            @Override
            public Object getItem(int position) {
                return liststring.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so a reused view keeps its previous image visibility and text
                // until the branches below overwrite them.
                if(convertView==null)
                {
                    convertView = LayoutInflater.from(lv.getContext()).inflate(R.layout.image_item,null);
                }

                // 字符串项格式为 "图片地址&&文字"
                Object itemgetthis = getItem(position);
                if(itemgetthis instanceof String){
                    String itemstring = (String) itemgetthis;
                        if(TextUtils.isEmpty(itemstring.split("&&")[0])){
                            convertView.findViewById(R.id.imageNet).setVisibility(View.GONE);
                        }else {
                            convertView.findViewById(R.id.imageNet).setVisibility(View.VISIBLE);

                            Picasso.with(getContext())
                                    .load(itemstring.split("&&")[0])
                                    .config(Bitmap.Config.RGB_565)
                                    .into((ImageView) convertView.findViewById(R.id.imageNet));
                        }
                    ((TextView) convertView.findViewById(R.id.name)).setText(itemstring.split("&&", -1).length > 1 ? itemstring.split("&&", -1)[1] : "");
                }

                if(itemgetthis instanceof Map) {
                    Map map = (Map) getItem(position);
                    // An empty or missing image value hides the image view. The value is cast to
                    // CharSequence, so it has to be text.
                    if(TextUtils.isEmpty((CharSequence) map.get(imageField))){
                        convertView.findViewById(R.id.imageNet).setVisibility(View.GONE);
                    }
                    else{
                        convertView.findViewById(R.id.imageNet).setVisibility(View.VISIBLE);
                        String imgurl = "";
                        // Values containing "http" are used directly as the URL. Other values go
                        // through transfer, and if no transfer is set the URL stays empty.
                        if(map.get(imageField).toString().contains("http"))
                            imgurl = map.get(imageField).toString();
                        else
                            if(transfer !=null) {
                                transfer.simpleRun(map.get(imageField));
                                imgurl = (String) transfer.getResult();
                            }
                        try {
                            Picasso.with(getContext())
                                    .load(Uri.parse(imgurl))
                                    .error(R.drawable.ic_launcher)
                                    .config(Bitmap.Config.RGB_565)
                                    .into((ImageView) convertView.findViewById(R.id.imageNet));
                        }catch (Exception e){
                            // A failure while starting the load is shown to the user in an alert;
                            // this cast requires the context from getContext() to be an Activity.
                            ShareAlert.shareAlert((Activity) getContext(),""+e.toString());
                        }
                    }
                    if(map.containsKey("actybody")) {
                        // 取 ACTY_DATE 的开始时间，拼成 "月日(星期)上下午时间"
                        String appoint = (String) JsonToMapUtils.parseJsonToMap((String) map.get("actybody")).get("ACTY_DATE");
                        // Example: an ACTY_DATE of "05/20 14:30 至 05/20 16:00" keeps "05/20
                        // 14:30". That gives hourpart "14:30", the AM/PM part from
                        // DateUtil.getAMPM("14") and the date "05/20". A date with no time leaves
                        // both hourpart and the AM/PM part empty.
                        appoint = appoint.split(" 至 ")[0];
                        String hourpart = appoint.split(" ").length==1?"":appoint.split(" ")[1];
                        String amorpmpart = appoint.split(" ").length==1?"":DateUtil.getAMPM(hourpart.split(":")[0]);
                        appoint = appoint.split(" ")[0];
                        String fullday = ((new Date().getYear()+1900)+"")+"/"+appoint;
                        String weekday =
                         "";
                        try {
                            // The weekday is looked up for the year-prefixed date; if DateUtil
                            // cannot parse it, weekday stays empty.
                            weekday = DateUtil.dateToWeek(fullday);
                        } catch (ParseException e) {
                        }
                        // "05/20" becomes "05月20日". The bracketed weekday, the AM/PM part and the
                        // time are appended only when a time was present, and the result is shown
                        // on a line above the map's text.
                        appoint = (appoint.replace("/", "月"))+"日";
                        appoint = appoint + (!amorpmpart.equals("")?"("+weekday+")"+amorpmpart+hourpart+"":"");
                        ((TextView)convertView.findViewById(R.id.name)).setText(appoint+" "+"\n"+map.get(textField));
                    }
                    else
                        ((TextView)convertView.findViewById(R.id.name)).setText((CharSequence) map.get(textField));
                }
                return convertView;
            }
        });}
        else
            ((BaseAdapter)lv.getAdapter()).notifyDataSetChanged();
        // The view is made visible and the click listener is replaced on every call, so the latest
        // clickCallback always applies.
        lv.setVisibility(View.VISIBLE);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(clickCallback !=null) {
                    // The callback gets this FillUtil as its param before onCallback runs, so it
                    // can read the list or call set() again.
                    clickCallback.setParam(FillUtil.this);
                    clickCallback.onCallback(parent,position);
                }
            }
        });
        // Runs synchronously with null arguments once binding is done; it signals only that the
        // list is bound, not that images have loaded.
        if(finalcallback !=null) finalcallback.onCallback(null, null);
        return this;
    }

    /**
     * Downloads and decodes the image synchronously over HttpURLConnection, so it must run off the
     * main thread. Any failure, including a body that cannot be decoded, yields null.
     */
    public Bitmap getImageBitmap(String url ){
        URL imgUrl = null;
        Bitmap bitmap = null;
        try {
            imgUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection)imgUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

        public static void filllocal(ListView lv,List<String> datas){

            String fake = "";
            for(String data:datas)
                fake += ",["+ data +"]";
            // Builds a tag from the items: ["a","b"] gives "fake:[[a],[b]];layout:". The list must
            // be non-empty, because substring(1) on an empty string throws.
            fake = "fake:["+fake.substring(1)+"];layout:";
            int layoutid = R.layout.string_item;

            // The tag is set before MapViewConf runs. MapViewConf receives the data list and a
            // second MapViewConf built from the string_item layout.
            lv.setTag(fake);
            MapViewConf.with(lv.getContext()).source(datas,lv).conf(
                    MapViewConf.with(lv.getContext()).source((layoutid == -1)?R.layout.auto_string_item_choosable:layoutid)
            ).toView();
        }

    public FillUtil setTextField(String textField){this.textField = textField;return this;}
    public FillUtil setImageField(String imageField){this.imageField = imageField;return this;}

    @Override
    public AndroidInstance use(Object param,Object... objects) {
        return null;
    }
}

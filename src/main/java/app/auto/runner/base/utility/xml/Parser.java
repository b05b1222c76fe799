/*
 * Builds a live Android view tree at run time from a layout XML string, creating each element's
 * class by reflection and applying a subset of its attributes. parse(String, ...) sets up a pull
 * parser and hands it to parse(XmlPullParser, ...), which makes one ProduceView for each start
 * tag. produceview() creates or checks the view, and invoke() assigns default layout params,
 * records the attributes and applies them. A stack of open ViewGroups connects children to their
 * containers, and an end tag pops a finished container into the one below it. The first view
 * created becomes the result and is attached to the caller's parent at the end. The activity, the
 * settoview and tosettag flags and the shared image options are used across all elements of a
 * parse.
 */
package app.auto.runner.base.utility.xml;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.DipUtil;
import app.auto.runner.base.DynamicHelper;
import app.auto.runner.base.action.ViewInflater;
import app.auto.runner.base.framework.CrashHandler;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.ImageFileUtil;
import app.auto.runner.base.utility.ReadFileUtil;
import app.auto.runner.base.utility.ToastUtil;

import com.aliang.auto.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Holds the activity that serves as the Context for every created view, plus the results of the
 * last parse; create it with withActivity so aty is set before parsing.
 */
public class Parser extends AndroidInstance
{
	/**
	 * The flags settoview and tosettag keep their default of true until changed through the
	 * setters.
	 */
	public static Parser withActivity(Activity aty)
	{
		Parser parser=new Parser();
	    parser.aty = aty;
		return parser;
	}

	/**
	 * When false, invoke() still fills the attribute map and the rebuilt XML text but applies no
	 * attribute to the view.
	 */
	private boolean settoview=true;

	public Parser setSettoview(boolean b){
		settoview=b;
		return this;
	}

	Activity aty;
	/**
	 * The first view created by the last parse, returned by getView().
	 */
	View getResult;

	/**
	 * Any exception from setup or parsing is shown through CrashHandler.errorDialog and this
	 * parser is returned, so getView() may then give null or a partly built tree.
	 */
	public Parser parse(String xml,ViewGroup parent,View view)
	{		
		
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true); 
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(new ByteArrayInputStream(xml.getBytes()), "utf-8");
			xpp.setInput(new StringReader ( xml ));
			return parse(xpp, parent,view);
		 }
		catch (Exception e)
		{
			CrashHandler.errorDialog(e);
		}
		return this;
		
	}
    public View getView(){ return getResult; }

    /**
     * The loop assigns root for every start tag, so after a parse this is the ProduceView of the
     * last element processed.
     */
    public ProduceView getProduceView(){ return root; }


    /**
     * Passed to each ProduceView; when true, invoke() stores the element's rebuilt XML under the
     * R.id.xml tag.
     */
    boolean tosettag=true;
	public Parser setTosettag(boolean b)
	{
		this.tosettag=b;
		return this;
	}
	
	/**
	 * A non-null view is reused for the root element instead of being constructed, and its class
	 * name must match the root tag; parent receives the root view once the document ends.
	 */
	public Parser parse(XmlPullParser xpp,final ViewGroup parent,View view) throws XmlPullParserException, IOException, IllegalAccessException, NoSuchFieldException
	{
		int eventType;
		
		eventType = xpp.getEventType();
		String tag="";
		
		try
		{
			// Moves from START_DOCUMENT to the root start tag; a failure is only printed, and the
			// loop then starts from wherever the parser stands.
			xpp.nextTag();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Containers whose end tag has not been seen yet; the bottom entry is the root container,
		// which is never popped because a pop needs at least two entries.
		Stack<ViewGroup> stack=new Stack();
		// The caller's view applies to the first start tag only, because V is cleared after every
		// event.
		View V=view;

		View rootView = null;
		// Only the first start tag (level 0) receives the caller's parent; nested elements get
		// the innermost open container, or null when none is open.
		int level=0;
		
		ProduceView pv = null;
		while (xpp.getEventType()!= XmlPullParser.END_DOCUMENT)
		{
			eventType = xpp.getEventType();
			String name = xpp.getName();
			// Events that have no element name, such as text between tags, only advance the
			// parser.
			if (name == null) {
				if(eventType==XmlPullParser.END_TAG)
				{
					if (V instanceof ViewGroup) {

						if(stack.size()>1) {
							ViewGroup vg = stack.pop();
							stack.peek().addView(vg);
						}
						else
							stack.empty();
					}

				}
				xpp.next();
				continue;
			}

			if (eventType == XmlPullParser.START_DOCUMENT || eventType == XmlPullParser.START_TAG) {

			  	// The ProduceView reads the name and attributes from xpp, so produceview() and
			  	// invoke() must run here, before the parser advances.
			  	pv = new Parser.ProduceView(xpp, level++ == 0 ? parent : (stack.isEmpty() ? null : stack.peek()), V, tag).setSetTosettag(tosettag).produceview();
				root = pv;
				V = pv.getView();
				if (rootView == null) {
					rootView = V;
					getResult = V;
					root = pv;
				}
				tag = pv.getT();
				// An AdapterView is not pushed because it does not accept addView children, so it
				// is attached like a leaf, and elements nested inside it go to the enclosing
				// container.
				if (V instanceof ViewGroup && !(V instanceof AdapterView)) {
					stack.push((ViewGroup) V);
				}else if(stack.size()>0)
				{
					// A leaf is attached before invoke(); a nested container is attached only at
					// its end tag, so it has no parent during its own invoke(), which takes the
					// container from the stack instead.
					stack.peek().addView(V);
				}
				try
				{
		
					// NoSuchMethodException is printed and parsing continues; the other reflective
					// exceptions leave parse and reach the caller.
					pv.invoke();

				}
				catch (NoSuchMethodException e)
				{
					e.printStackTrace();
				}
			}
			else if (eventType == XmlPullParser.END_TAG)
			{
				// The class name is resolved the same way produceview() does it, and a throwaway
				// instance is built only to tell whether the closing element is a container.
				String s = xpp.getName();

				if (!s.contains(".")) {

					if(s.endsWith("SurfaceView"))
						s = "android.view."+s;
					else
						s = "android.widget." + s;
				}

				View view1=null;
				try
				{
					view1 = (View) Class.forName(s).getConstructor(Context.class).newInstance(aty);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				// Example: for LinearLayout containing TextView and FrameLayout(ImageView), the
				// FrameLayout end tag pops FrameLayout into LinearLayout, and at the LinearLayout
				// end tag only one entry is left, so nothing is popped.
				if(view1 instanceof ViewGroup && !(view1 instanceof AdapterView))
				{
					if(stack.size()>1) {
						ViewGroup vg1 = stack.pop();
						stack.peek().addView(vg1);
					}
					else {
						stack.empty();
					}
				}



				
			}
			xpp.next();
			V=null;
		}

		// The root is attached to parent, and moved there if it belongs to another ViewGroup; if
		// it is already a child of parent it is left in place.
		if(parent!=null && rootView!=null)
		{
			if(rootView.getParent()==null)
				parent.addView(rootView);
			else if(rootView.getParent()!=parent)
			{
				((ViewGroup)rootView.getParent()).removeView(rootView);
				parent.addView(rootView);
			}

		}
		return this;
	}
	
	
	 
    /**
     * Uses scaledDensity, which follows the font scale, and returns an unrounded float: with a
     * scaledDensity of 2.0, 10 becomes 20.0.
     */
    public static float dip2px(Context context,float dipValue){
	  
	  float scale = context.getResources().getDisplayMetrics().scaledDensity;
	  return (dipValue * scale);
 }
 /**
  * The inverse of dip2px, using the same scaledDensity: with a scaledDensity of 2.0, 30px becomes
  * 15.0.
  */
 public static float px2dip(Context context,float pxValue){
	  
	  float scale = context.getResources().getDisplayMetrics().scaledDensity;
	  return (pxValue / scale);
 }

 public ProduceView root;
 /**
  * One instance per element: it creates the view, then sets layout params and attributes from the
  * start tag the shared parser is on.
  */
 public class ProduceView
 {
    public Map getAttrs(){ return attrs;}
    /**
     * Attribute values keyed by local name, kept in sorted key order by the TreeMap; a repeated
     * name keeps the last value.
     */
    Map attrs=new TreeMap();

	public ProduceView setSetTosettag(boolean setTosettag)
	{
		this.setTosettag = setTosettag;
		return this;
	}

	private boolean myResult;
	public boolean setTosettag;
	private XmlPullParser xpp;
	boolean is(){ return myResult; }
	public  View getView(){
		return view;
	}
	public String getT() {
		return t;
	}
	private ViewGroup vg;
	private View view;
	private String t;
	 /**
	  * parent may be null, in which case invoke() uses the view's current parent; tag is
	  * overwritten by produceview().
	  */
	 public ProduceView(XmlPullParser xpp,ViewGroup parent,View view,String tag){
		this.xpp=xpp;
		this.vg=parent;
		this.view=view;
		this.t=tag;
	 }
	
	 /**
	  * A name without a dot is given a package: "TextView" becomes android.widget.TextView and
	  * "SurfaceView" becomes android.view.SurfaceView, while "com.x.MyView" is kept as is. A
	  * mismatch with a supplied view, or a failed construction, is only printed, leaving the
	  * supplied view or null.
	  */
	 public ProduceView produceview() throws IllegalAccessException, NoSuchFieldException {
	 	String s = xpp.getName();
		 t="";

		if (!s.contains(".")) {

			if(s.endsWith("SurfaceView"))
				s = "android.view."+s;
			else
				s = "android.widget." + s;
		}

		 try {

			 if(view==null)
				 view = (View) Class.forName(s).getConstructor(Context.class).newInstance(aty);
			 else
			 {
				 if(!s.equals(view.getClass().getName()))
					 throw new RuntimeException("as params, 'name' is not same as 'view'.getClass().getName()");

			 }
		 }
		 catch(Exception e)
		 {
			 e.printStackTrace();
		 }
		 return this;
	 }

	 /**
	  * Runs once per element, after produceview(): gives a view with no params a default suited to
	  * its container, then goes through the attributes in XML order, adding each to attrs and to t
	  * and, when settoview is true, applying it.
	  */
	 public ProduceView invoke() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException {


		 try
		 {

			// A container found only through getParent() is used from here on by the attribute
			// branches that require vg.
			if(vg==null)
				vg = (ViewGroup)view.getParent();


			 // The params objects are created fresh on each call, so no two views share one
			 // instance; every entry is WRAP_CONTENT in both directions.
			 MapBuilder builder =MapBuilder.build().add("ViewGroup", new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT))
					 .add("FrameLayout", new FrameLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT))
					 .add("RelativeLayout", new RelativeLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT))
					 .add("LinearLayout", new LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT))
					 .add("GridLayout", new GridLayout.LayoutParams());
			 if(view.getLayoutParams()==null)
			{
				Class c = null;
				try {
					c = vg.getClass();

				} catch (Exception e) {
				}
				// walk up the parent's class hierarchy until a known layout params type is found
				ViewGroup.LayoutParams layoutParams;
				// Walks up the container's class chain until a listed name matches: a ScrollView
				// parent resolves to FrameLayout params, and any other ViewGroup subclass ends at
				// the ViewGroup entry. With no container, c is null and the exception is caught
				// below, leaving the params unset.
				while (true) {
					layoutParams = (ViewGroup.LayoutParams) builder.get().get(c.getSimpleName());
					if (layoutParams == null)
						c=c.getSuperclass();
					else
						break;
				}

				if(layoutParams!=null)
					view.setLayoutParams(layoutParams);

			}
			else
			{

			 	int margin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;

			}




		 }
		 catch(Exception e)
		 {
			 e.printStackTrace();
		 }
		 
	 	// t gains one android:name="value" line per attribute, for the XML text built after the
	 	// loop.
	 	t += "\n";
		 String tag="";
		 for(int j=0;j<xpp.getAttributeCount();j++)
		 {
			 // With the parser namespace aware, names arrive as local names; every attribute is
			 // written back into t under the android: prefix.
			 String attrName = xpp.getAttributeName(j).replace("android:", "");
			 String attrValue=xpp.getAttributeValue(j);
			  
			 t+="android:" + attrName + "=\"" + attrValue + "\"\n";
			 attrs.put(attrName,attrValue);
			 if(settoview) {


				 // Applied only when a container is known. match_parent or fill_parent give -1 and
				 // wrap_content gives -2, and the value goes into the public width or height field
				 // of the params by reflection.
				 if (attrName.equals("layout_width") || attrName.equals("layout_height")) {
					 if (vg != null) {
						 float f = dimenToPixel(attrValue);
						 if (attrValue.equals("fill_parent") || attrValue.equals("match_parent"))
							 f = -1;
						 else if (attrValue.equals("wrap_content"))
							 f = -2;

						 // Returns before the remaining attributes, the tag and the XML text are
						 // handled.
						 if (view == null)
							 return this;
						 ViewGroup.MarginLayoutParams structLayout = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
						 Field field = structLayout.getClass().getField(attrName.replace("layout_", ""));
						 field.set(structLayout, new Integer(new Float("" + f).intValue()));
						 view.requestLayout();
					 }


				 } else if (attrName.contains("src")) {
					 if (!TextUtils.isEmpty(attrValue)) {
						 if (attrValue.contains("@drawable")) {

							 if (attrValue.toString().endsWith("ic_launcher")) {


								 if (view instanceof ImageView)
									 ((ImageView) view).setImageResource(R.drawable.ic_launcher);
								 continue;
							 }


							 // The layout path comes from the activity's objfilepath field: a
							 // public field on RunActivity, a declared field on ViewActivity,
							 // which calls newpath() and reads the field again when it is null.
							 String objfilename = "";
							 if (aty.getClass().getSimpleName().equals("RunActivity")) {
								 Field ff = aty.getClass().getField("objfilepath");
								 ff.setAccessible(true);
								 objfilename = (String) ff.get(aty);
							 } else if (aty.getClass().getSimpleName().equals("ViewActivity")) {
								 Field ff = aty.getClass().getDeclaredField("objfilepath");
								 ff.setAccessible(true);
								 objfilename = (String) ff.get(aty);
								 if (objfilename == null) {
									 Method m = aty.getClass().getDeclaredMethod("newpath");
									 try {
										 m.invoke(aty);

									 } catch (InvocationTargetException e) {
										 e.printStackTrace();
									 }

									 ff = aty.getClass().getDeclaredField("objfilepath");
									 ff.setAccessible(true);
									 objfilename = (String) ff.get(aty);

								 }
							 }

							 if (objfilename == null) {
								 ((ImageView) view).setImageResource(R.drawable.ic_launcher);
								 continue;
							 }


							 // Example: with objfilepath "/sd/proj/main.xml", "@drawable/logo.png"
							 // becomes "/sd/proj/main_xml/drawable/logo_png".
							 attrValue = attrValue.replace("@drawable/", "");
							 attrValue = attrValue.replaceAll("\\.", "_");
							 String fullpath = objfilename.replace(".xml", "_xml") + "/drawable/";

							 loadBitmapOrXml(fullpath + attrValue);

						 }
					 }
				 } else if (attrName.contains("background")) {

					 // A uiflag tag of "true" clears the current background once and switches to
					 // "rmbackground", so later background attributes do not clear it again.
					 if (view.getTag(R.id.uiflag)!=null && view.getTag(R.id.uiflag).toString().equals("true")) {
						 view.setBackground(null);
						 view.setTag(R.id.uiflag,"rmbackground");
					 }

					 if (attrValue.contains("@color")) {
 
					 } else if (attrValue.contains("@drawable")) {
						 if (attrValue.toString().endsWith("video"))
							 continue;

						 String objfilename = "";
						 if (aty.getClass().getSimpleName().equals("RunActivity")) {
							 objfilename = (String) aty.getClass().getField("objfilepath").get(aty);
						 } else if (aty.getClass().getSimpleName().equals("ViewActivity")) {
							 Field ff = aty.getClass().getDeclaredField("objfilepath");
							 ff.setAccessible(true);
							 objfilename = (String) ff.get(aty);
						 }

						 String fullpath = objfilename + "/drawable/" + attrValue.replace("@drawable/", "").replaceAll("/", "_");

						 fullpath = fullpath.replaceAll("\\.", "_");

						 // Only the part after the last slash is used, with its dots kept, in the
						 // layout path with ".xml" changed to "_xml".
						 attrValue = attrValue.substring(attrValue.lastIndexOf("/") + 1);//取得文件名

						 fullpath = objfilename.replace(".xml", "_xml") + "/drawable/" + attrValue;

						 File f = new File(fullpath);

						 if (f.exists()) {

							 // Image files load asynchronously and set the background on success;
							 // a non-image file whose content reads as empty is deleted.
							 if( ImageFileUtil.isImage(fullpath)) {
								 x.image().loadDrawable(fullpath, imageoptions, new Callback.CommonCallback<Drawable>()
								 {
									 @Override
									 public void onSuccess(Drawable drawable) {
										 view.setBackgroundDrawable(drawable);
									 }

									 @Override
									 public void onError(Throwable throwable, boolean b) {

									 }

									 @Override
									 public void onCancelled(CancelledException e) {

									 }

									 @Override
									 public void onFinished() {

									 }
								 });

							 }
							 else
							 {
								 if(TextUtils.isEmpty(ReadFileUtil.readsd(view.getContext(),fullpath)))
									 f.delete();
							 }
						 }
					 }
					 else if (attrValue.contains("#"))
					 {

						 // Literal colours such as "#FF0000" are parsed and set directly.
						 int c = Color.parseColor(attrValue);
						 view.setBackgroundColor(c);

					 } else if (TextUtils.isEmpty(attrValue)) {

						 view.setBackground(null);
					 } else {

						 // Any other value is shown to the user as a toast instead of being
						 // applied.
						 ToastUtil.live(aty).toast(attrValue);

					 }

				 } else if (attrName.contains("padding")) {
					 if (attrValue.contains("@dimension"))
						 continue;
					 float f = dimenToPixel(attrValue);



					 // The side comes from the attribute name: left, then top, then right, plain
					 // padding sets all four, and otherwise the last argument; -1 leaves the other
					 // sides as they are.
					 if (attrName.toLowerCase().contains("left"))
						 setPadding(view, (int) f,-1, -1, -1);
					 else if (attrName.toLowerCase().contains("top"))
						 setPadding(view, -1,(int) f, -1, -1);
					 else if (attrName.toLowerCase().contains("right"))
						 setPadding(view, -1,-1, (int) f, -1);
					 else if (attrName.equals("padding"))
						 setPadding(view, (int) f, (int) f, (int) f, (int) f);
					 else
					 	 setPadding(view,-1,-1,-1, (int) f);
				 } else if (attrName.contains("layout_weight")) {
					 // Applied only when the view already has LinearLayout params.
					 if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
						 if (view.getLayoutParams() != null)
							 ((LinearLayout.LayoutParams) view.getLayoutParams()).weight = Float.parseFloat(attrValue);
					 }
				 } else if (attrName.contains("layout_margin")) {
					 if (vg == null)
						 continue;

					 if (attrValue.contains("@dimension")) {
						 continue;
					 }

					 float f = dimenToPixel(attrValue);

					 // The side is chosen the same way as padding, writing the margin into the
					 // MarginLayoutParams set at the start of invoke().
					 if (attrName.toLowerCase().contains("left"))
						 ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = (int) f;
					 else if (attrName.toLowerCase().contains("top"))
						 ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = (int) f;
					 else if (attrName.toLowerCase().contains("right"))
						 ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = (int) f;
					 else if (attrName.equals("layout_margin")) {
						 ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
						 mlp.leftMargin = mlp.topMargin = mlp.rightMargin = mlp.bottomMargin = (int) f;
					 }
					 else
					 	 ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin=(int) f;

				 } else if (attrName.contains("alignParent")) {
					 // Applied only inside a RelativeLayout; a view without params gets
					 // FILL_PARENT RelativeLayout params first.
					 if (vg == null || !(vg instanceof RelativeLayout)) {
						 continue;
					 }

					 if (view.getLayoutParams() == null) {
						 view.setLayoutParams(new RelativeLayout.LayoutParams (ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

					 }
					 if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams))
						 continue;

					 MapBuilder builder =MapBuilder.build().add("left", RelativeLayout.ALIGN_PARENT_LEFT).add("top", RelativeLayout.ALIGN_PARENT_TOP)
							 .add("right", RelativeLayout.ALIGN_PARENT_RIGHT)
							 .add("bottom", RelativeLayout.ALIGN_PARENT_BOTTOM)
							 .add("start", RelativeLayout.ALIGN_PARENT_START)
							 .add("end", RelativeLayout.ALIGN_PARENT_END);

					 // "layout_alignParentLeft" lowercased, minus "layout_alignparent", leaves
					 // "left", giving ALIGN_PARENT_LEFT; "true" adds the rule and any other value
					 // removes it.
					 Integer i = (Integer) builder.get().get(attrName.toLowerCase().replace("layout_alignparent", ""));
					 if (i != null) {
						 if (attrValue.equals("true"))
							 ((RelativeLayout.LayoutParams) view.getLayoutParams()).addRule(i);
						 else
							 ((RelativeLayout.LayoutParams) view.getLayoutParams()).removeRule(i);
					 }
				 } else if (attrName.contains("layout_center")) {
					 if (view.getLayoutParams() == null) {
						 view.setLayoutParams(new RelativeLayout.LayoutParams (ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

					 }
					 if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
						 continue;
					 }
					 MapBuilder builder =MapBuilder.build().add("vertical", RelativeLayout.CENTER_VERTICAL).add("horizontal", RelativeLayout.CENTER_HORIZONTAL)
							 .add("inparent", RelativeLayout.CENTER_IN_PARENT);

					 // "layout_centerInParent" leaves "inparent", giving CENTER_IN_PARENT; the
					 // rule is added or removed as for alignParent.
					 Integer i = (Integer) builder.get().get(attrName.toLowerCase().replace("layout_center", ""));

					 if (i != null) {

						 if (attrValue.equals("true"))
							 ((RelativeLayout.LayoutParams) view.getLayoutParams()).addRule(i);
						 else
							 ((RelativeLayout.LayoutParams) view.getLayoutParams()).removeRule(i);
					 }

				 } else if (attrName.equals("gravity")) {


					 MapBuilder builder = MapBuilder.build();

					 builder.add("center_horizontal", 1)
							 .add("clip_vertical", 128)
							 .add("end", 8388613)

							 .add("right", 5)
							 .add("fill_vertical", 112)

							 .add("bottom", 80)
							 .add("fill", 119)
							 .add("center_vertical", 16)

							 .add("left", 3)
							 .add("top", 48)
							 .add("clip_horizontal", 8)
							 .add("fill_horizontal", 7)
							 .add("center", 17);

					 // Spaces are removed and the flags joined by "|" are ORed, with unknown names
					 // skipped: "center_vertical|left" gives 16 | 3 = 19. Only a TextView receives
					 // it.
					 String ss[] = attrValue.replaceAll(" ", "").split("\\|");
					 Integer i = null;
					 for (String s1 : ss) {
						 Integer i1 = (Integer) builder.get().get(s1.toLowerCase());
						 if (i == null)
							 i = i1;
						 else if (i1 != null)
							 i = i | i1;
					 }
					 if (i != null) {
						 if (view instanceof TextView) {

							 ((TextView) view).setGravity(i);
						 }
					 }

				 } else if (attrName.contains("layout_gravity")) {


					 MapBuilder builder = MapBuilder.build();

					 builder.add("start", 8388611)

							 .add("center_horizontal", 1)
							 .add("clip_vertical", 128)
							 .add("end", 8388613)
							 .add("right", 5)
							 .add("fill_vertical", 112)

							 .add("bottom", 80)
							 .add("fill", 119)
							 .add("center_vertical", 16)

							 .add("left", 3)
							 .add("top", 48)
							 .add("clip_horizontal", 8)
							 .add("fill_horizontal", 7)
							 .add("center", 17);

					 // The same OR combination as gravity, without removing spaces and with
					 // "start" added, written into the params when they are LinearLayout or
					 // FrameLayout params.
					 String ss[] = attrValue.split("\\|");
					 Integer i = null;
					 for (String s1 : ss) {
						 Integer i1 = (Integer) builder.get().get(s1.toLowerCase());
						 if (i == null)
							 i = i1;
						 else if (i1 != null)
							 i = i | i1;
					 }
					 if (i != null) {
						 if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
							 ((LinearLayout.LayoutParams) view.getLayoutParams()).gravity = i;
						 } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
							 ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = i;
						 }
					 }

				 } else if (attrName.equals("text")) {
					 if (view instanceof TextView) {
						 ((TextView) view).setText(attrValue);
					 }
				 } else if (attrName.equals("hint")) {
					 if (view instanceof TextView) {
						 ((TextView) view).setHint(attrValue);
					 }
				 } else if (attrName.equals("textColorHint")) {

					 // Resource references are skipped; only literal colour strings reach
					 // Color.parseColor.
					 if (view instanceof TextView && !attrValue.contains("@color")) {
						 ((TextView) view).setHintTextColor(Color.parseColor(attrValue));
					 }
				 } else if (attrName.toLowerCase().equals("textcolor")) {
					 if (view instanceof TextView && !attrValue.contains("@color") && !attrValue.contains("@android:color")) {
						 ((TextView) view).setTextColor(Color.parseColor(attrValue));
					 }
				 } else if (attrName.toLowerCase().equals("textsize")) {
					 if (view instanceof TextView) {
						 // "14dip" sets 14 in DIP units; other values go through dimenToPixel, and
						 // the result is passed to setTextSize in pixel units.
						 if ((attrValue).contains("dip"))
							 ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(attrValue.substring(0, attrValue.length() - 3)));
						 else
						 
						 	((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToPixel(attrValue));
					 }
				 } else if (attrName.toLowerCase().equals("lines")) {
					 if (attrValue.contains("@integer")) {
						 continue;
					 }
					 if (view instanceof TextView) {
						 ((TextView) view).setLines(Integer.parseInt(attrValue));
					 }
				 } else if (attrName.toLowerCase().equals("maxlines")) {
					 if (attrValue.contains("@integer")) {
						 continue;
					 }
					 if (view instanceof TextView) {
						 ((TextView) view).setMaxLines(Integer.parseInt(attrValue));
					 }
				 } else if (attrName.toLowerCase().equals("ellipsize")) {
					 if (attrValue.contains("@integer")) {
						 continue;
					 }
					 if (view instanceof TextView) {

						 // An unlisted value looks up null and is passed on as such.
						 MapBuilder builder = MapBuilder.build().add("end", TextUtils.TruncateAt.END)
								 .add("marquee", TextUtils.TruncateAt.MARQUEE)
								 .add("middle", TextUtils.TruncateAt.MIDDLE)
								 .add("start", TextUtils.TruncateAt.START);

						((TextView) view).setEllipsize((TextUtils.TruncateAt) builder.get().get(attrValue));

					 }
				 } else if (attrName.toLowerCase().equals("digits")) {
					 if (view instanceof EditText) {
						 ((EditText) view).setKeyListener(DigitsKeyListener.getInstance(attrValue));
					 }
				 } else if (attrName.toLowerCase().equals("orientation")) {
					 if (view instanceof LinearLayout) {

						  // vertical maps to 1 and horizontal to 0; an unlisted value unboxes
						  // null, and the exception leaves invoke.
						  MapBuilder builder = MapBuilder.build().add("vertical",1).add("horizontal",0);
						 ((LinearLayout) view).setOrientation((int) builder.get().get(attrValue));
					 }
				 } else if (attrName.toLowerCase().equals("id")) {

					 // The id is kept only as a tag, with "@+id/title" stored as "@id/title"; no
					 // view id is assigned.
					 view.setTag(R.id.tag_id, attrValue.replace("@+id/", "@id/"));

				 }
				 else if (attrName.toLowerCase().contains("layout_to") ||
						 attrName.toLowerCase().equals("layout_above") ||
						 attrName.toLowerCase().equals("layout_below")) {

				 }
				 else if (attrName.toLowerCase().equals("tag")) {
					 // Kept until the loop ends so it is applied once, after all attributes.
					 tag = attrValue;
				 } else if (attrName.equals("numColumns")) {
					 ((GridView) view).setNumColumns(Integer.parseInt(attrValue));
				 } else if (attrName.equals("scaleType")) {
					 // "none" gives FIT_CENTER, known names are compared case-insensitively where
					 // noted, and anything else goes to the enum with camel case split by
					 // underscores and upper-cased, so "fitXY" and "FIT_XY" both work.
					 if (attrValue.toUpperCase().equals("NONE"))
						 ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
					 else if (attrValue.equals("centerCrop"))
						 ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
					 else if (attrValue.toLowerCase().equals("centerinside"))
						 ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					 else if (attrValue.toLowerCase().equals("center"))
						 ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER);
					 else if (attrValue.toLowerCase().equals("fitcenter"))
						 ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
					 else {

						 ((ImageView) view).setScaleType(ImageView.ScaleType.valueOf(attrValue.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase()));

					 }
				 } else if (attrName.equals("textStyle")) {

					  // bold is 1, italic is 2, both are 3 and normal is 0, and the style is
					  // turned into one of the default typefaces.
					  MapBuilder builder = MapBuilder.build().add("bold",1)
							 .add("italic",2)
							 .add("italic_bold",3)
							 .add("bold_italic",3)
							 .add("normal",0);


					((TextView) view).setTypeface(Typeface.defaultFromStyle((int) builder.get(attrValue.toString())));


				 }
			  }
		 }

		 // The tag is passed to ViewInflater.tagrate and set as the plain tag, and click handling
		 // is added only when the view's context is a RunActivity.
		 if (!TextUtils.isEmpty(tag))
		 {
			 ViewInflater.tagrate(view,tag,view.getContext());
		 	view.setTag(tag);

			 if(view.getContext().getClass().getSimpleName().equals("RunActivity"))
					 ViewInflater.clickrate(view,tag,view.getContext());
		 }


		 if(setTosettag)
		 {
			 // Builds one self-closing element: the name, the android namespace declaration and
			 // the attribute lines from t, with doubled newlines collapsed, for later reading
			 // through R.id.xml.
			 t="<"+xpp.getName()+"  xmlns:android=\"http://schemas.android.com/apk/res/android\""+t +"/>";

			 t=t.replaceAll("\n\n","\n");
			 view.setTag(R.id.xml,t);
		 }

		 myResult=false;
		 return this;

	 }

	 /**
	  * Returns true only if the file still exists afterwards; an image is bound into the view
	  * asynchronously, and a non-image file whose content reads as empty is deleted.
	  */
	 private boolean loadBitmapOrXml(String fullpath) {

		 File f = new File(fullpath);

		 if (f.exists()) {
			 if( ImageFileUtil.isImage(fullpath)) {
				 // Created on first use with default settings and shared through the Parser by all
				 // of its ProduceViews, including the background loader.
				 if(imageoptions==null)
					 imageoptions = new ImageOptions.Builder()

							.build();


                 x.image().bind((ImageView)view, fullpath, new Callback.CommonCallback<Drawable>() {

					 @Override
					 public void onSuccess(Drawable drawable) {
						 {
							 Bitmap bitmap =((BitmapDrawable)drawable).getBitmap();
							 // Reads the XML text that invoke() stores under R.id.xml after the
							 // attribute loop when setTosettag is true; for wrap or parent sizes
							 // it broadcasts "addline" with the bitmap size converted to dip.
							 String xml= (String)((ImageView)view).getTag(R.id.xml);
							 if(xml!=null && (xml.contains("wrap_content") || xml.contains("_parent")))
							 BroadcastBuilder.get(BroadcastBuilder.class,aty).sendAction("addline","",aty, MapBuilder.build().add("layout_width",DipUtil.px2dip(bitmap.getWidth())+"dip")
									.add("layout_height",DipUtil.px2dip(bitmap.getHeight())+"dip"), BroadcastBuilder.Starttype.broadcast);


						 }
					 }

					 @Override
					 public void onError(Throwable throwable, boolean b) {

					 }

					 @Override
					 public void onCancelled(CancelledException e) {

					 }

					 @Override
					 public void onFinished() {

					 }
				 });

			 }
			 else
			 {
				 if (TextUtils.isEmpty(ReadFileUtil.readsd(view.getContext(), fullpath))) {
					 f.delete();
					 f = null;
				 }
			 }
		 }

		 return f!=null && f.exists();
	 	
	 }


 }


	 /**
	  * Suffixes are checked in order: dip, dp, sp, px, %, then keywords, and finally a bare
	  * integer taken as pixels. Parse errors are not caught, so "1.5px" throws.
	  */
	 float dimenToPixel(String s) {
	 	

		 // A blank value, or one that is only "dip", yields 0.
		 if(s.trim().replace("dip","").equals(""))
			 return 0;
		 float f=0;
		 if(s.endsWith("dip"))
			 f = DynamicHelper.dipToPx(Float.parseFloat(s.substring(0,s.length()-3)));
		 else if(s.endsWith("dp"))
			 f = DynamicHelper.dpToPx(Float.parseFloat(s.substring(0,s.length()-2)));
		 else if(s.endsWith("sp"))
			 f=DynamicHelper.spToPx(Float.parseFloat(s.substring(0,s.length()-2)));
		 else if(s.endsWith("px"))
			 f = Integer.parseInt(s.substring(0,s.length()-2));
		 else if(s.endsWith("%"))
			 f = (int)(Float.parseFloat(s.substring(0,s.length()-1))/100*DynamicHelper.deviceWidth());
		 else if(s.contains("match_parent") || s.contains("fill_parent"))
			 f=-1;
		 else if(s.contains("wrap_content"))
		 	f=-2;
		 else
			 f= Integer.parseInt(s);

		 return f;
	 }
	 private ImageOptions imageoptions;

	// -1 keeps the view's current padding on that side
	public void setPadding(View view,int linf,int ltop,int rint,int rspan)
	{
		// All four current paddings are read first, so one attribute can change a single side
		// while setPadding still gets all four; a computed -1 also leaves its side unchanged.
		int left = view.getPaddingLeft();
		int right = view.getPaddingRight();
		int top = view.getPaddingTop();
		int bottom = view.getPaddingBottom();

		if (linf != -1) {
			left = linf;

		}

		if (ltop != -1) {
			top = ltop;
		}
		if (rint != -1) {
			right = rint;
		}
		if (rspan != -1) {
			bottom = rspan;

		}

		view.setPadding(left, top, right, bottom);

	}

	/**
	 * Always returns null; this class does nothing with the arguments.
	 */
	@Override
	public AndroidInstance use(Object o, Object... os) {
		return null;
	}
}

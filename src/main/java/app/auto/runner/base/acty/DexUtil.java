/*
 * Reads the entries of the app's own package code file through DexFile, keeps the class names that
 * pass a substring filter, and shows them in a list alert. use is the entry point: it obtains a
 * DexUtil through get(DexUtil.class, context), collects the names, and hands the list to
 * ShareAlert.listAlert.
 */
package app.auto.runner.base.acty;

import app.auto.AndroidInstance;
import app.auto.runner.base.utility.ShareAlert;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class DexUtil extends AndroidInstance {


    // 获取Apk下的所有的类
   private List<String> getAllClassName() {
       List<String> list=new ArrayList<String>();
       // On IOException the trace is printed and the names collected so far are returned. This may
       // be an empty list rather than null.
       try {
           //获取自身的Dex
           DexFile df = new DexFile(getContext().getPackageCodePath());
           //遍历每个class
           for (Enumeration<String> iterator = df.entries(); iterator.hasMoreElements(); ) {
               //class的名
               String className = iterator.nextElement();
               // The tests are substring checks, so any name containing "android" anywhere is
               // dropped, and that already covers "androidx" and "android.support". "$" drops
               // every nested and anonymous class, so only top-level classes remain.
               if (
                       className.contains("com.google") ||
                               className.contains("android.support") ||
                               className.contains("javassist.bytecode") ||
                               className.contains("android") ||
                               className.contains("androidx") ||
                               className.contains("com.blankj") ||
                               className.contains("javassist") ||
                               className.contains("kotlin") ||
                               className.contains("$")||
                               className.contains("org.reflections")||
                               className.contains("org.intellij")||
                               className.contains("org.jetbrains")

               ) {
                   continue;
               }
               list.add(className);
           }
           df.close();
       } catch (IOException e) {
           e.printStackTrace();
       }

      return list;
   }

    @Override
    public AndroidInstance use(Object arg, Object... args) {

        // get returns a DexUtil. getAllClassName is private but reachable here
        // because the call happens inside DexUtil.
        List<String> list= get(DexUtil.class,getContext()).getAllClassName();
        ShareAlert.get(ShareAlert.class,getContext()).listAlert(list,null);

        // Returns null after the alert is shown, so nothing can be chained on the result.
        return null;
    }

}

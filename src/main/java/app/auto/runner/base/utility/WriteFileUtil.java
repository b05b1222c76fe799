/*
 * Writes a list, given directly or parsed from a JSON string, to a CSV file. writeCsv converts the
 * list with CsvUtil, splits the result on "&&" into lines through writeTxtToCsv, and writes the
 * text with writeTxtToFile. The static file helpers create the directory, delete and recreate the
 * target file, then write from offset 0, so each write replaces the previous file content; a
 * failed write throws a RuntimeException, as writeCsv does for missing parameters.
 * setCsvpath and either setList or setJsonlist must be called before writeCsv.
 */
package app.auto.runner.base.utility;

import app.auto.AndroidInstance;
import app.auto.runner.base.framework.CrashHandler;
import app.auto.runner.base.intf.json.JsonToMapUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.List;

public class WriteFileUtil extends AndroidInstance {
    List list;
    String csvpath;
    String jsonlist;

    public void demo(String self, Object args) {
        get(WriteFileUtil.class,getContext()).setCsvpath( StorageUtil.getPrimaryStoragePath(getContext())).setJsonlist("").writeCsv();
    }
    public WriteFileUtil setCsvpath(String f){
        csvpath=f;
        return  this;
    }
    public WriteFileUtil setList(List l){
        list=l;
        return  this;
    }
    public WriteFileUtil setJsonlist(String js){
        jsonlist=js;
        return this;
    }
    public WriteFileUtil writeCsv(){
        // Either source is enough; when both are set, list wins because jsonlist is parsed only
        // while list is null.
        if(list==null&&jsonlist==null)throw new RuntimeException("param list or jsonlist = null ");
        if(csvpath==null)throw new RuntimeException("csvpath = null");

         List data=list;
         if(data==null)data= JsonToMapUtils.jsontoList(jsonlist);
          String csvstring=get(CsvUtil.class, getContext()).toCsv(data);
        // Every "&&"-separated piece of the CSV text becomes its own line in the output.
        StringBuffer sb = writeTxtToCsv(csvstring, "&&");
        writeTxtToFile(sb.toString(), csvpath);
        return  this;
    }

    public WriteFileUtil(){

    }


    public void initData() {
        // dirpath already ends with "/", so the path built later has a double slash, which
        // java.io.File collapses into /sdcard/Test/log.txt.
        writeTxtToFile("txt content", "/sdcard/Test/","log.txt");
    }

    @Override
    public AndroidInstance use(Object self, Object... args) {
        return null;
    }

    /**
     * 把相关txt文本信息，转换成csv文本信息。
     */
    public static StringBuffer writeTxtToCsv(String inputtxt, String splitsign) {
        StringWriter strw = null;
        BufferedWriter writer = null;
        StringBuffer stringBuffer = new StringBuffer();
        try {
            strw = new StringWriter();
            writer = new BufferedWriter(strw);
            // split takes a regex; "&&" holds no special characters, so it matches literally. An
            // empty input yields one empty element and so one empty line.
            String[] strc = inputtxt.split(splitsign);
            int i = 0;
            // For example, "a,b&&c,d" writes "a,b" and "c,d", each followed by the platform line
            // separator.
            while (strc[i] != null) {
                writer.write(strc[i]);
                writer.newLine();
                // Stops after the last element, so i never runs past the array.
                if (i >= strc.length - 1) {
                    break;
                }
                i++;
            }
            stringBuffer = strw.getBuffer();

        } catch (Exception e) {
            // Errors are reported through CrashHandler.errorDialog, and null is returned instead
            // of a buffer.
            CrashHandler.errorDialog(e);
            return null;
        } finally {
            try {
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuffer;
    }

    public static void writeTxtToFile(String strcontent, String filePathAndName) {
        File file = new File(filePathAndName);
        // Splits the full path into its parent directory and file name for the three-argument
        // overload.
        String dirpath = file.getParent();
        String filename = file.getName();
        writeTxtToFile(strcontent, dirpath, filename);
    }

    public static void writeTxtToFile(String strcontent, String dirpath, String filename) {
//        生成文件夹之后，再生成文件，不然会出错
        makeFilePath(dirpath, filename);
        String strFilePath = dirpath + "/" + filename;
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";

        try {
            File outFile = new File(strFilePath);
            if (!outFile.getParentFile().exists()) {
                outFile.getParentFile().mkdirs();
            }
            RandomAccessFile raf = new RandomAccessFile(outFile, "rw");
            // Writes from the start of the file; because makeFilePath just emptied it, the file
            // holds exactly this content.
            try {
                raf.seek(0);
                raf.write(strContent.getBytes());
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public static File makeFilePath(String filePath, String fileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + "/" + fileName);
            // Deleting first discards any earlier content, so repeated calls overwrite rather than
            // append.
            if (file.exists()) {
                file.delete();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                // mkdirs also creates missing parent folders; any failure is ignored here.
                file.mkdirs();
            }
        } catch (Exception e) {
        }
    }


}

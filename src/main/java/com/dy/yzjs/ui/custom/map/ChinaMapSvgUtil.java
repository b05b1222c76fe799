/*
 * Builds the China map model from the bundled china.svg asset. getProvinces parses the SVG with
 * DOM and turns every path element inside the first g element into a province. Each province gets
 * its title, its outlines as Android Path objects and fixed colors. The bounding box of all
 * outlines is tracked in instance fields, so it carries over between calls on the same object.
 */
package com.dy.yzjs.ui.custom.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ChinaMapSvgUtil {
    private Context context;
    private String path;
    // 记录最大最小坐标
    private float maxX, maxY, minX, minY;

    public ChinaMapSvgUtil(String filepath, Context context) {
        super();
        this.context = context;
        this.path = filepath;
    }

    /**
     * The context is required, since getProvinces opens the asset through it.
     */
    public ChinaMapSvgUtil(Context context) {
        super();
        this.context = context;
    }

    /**
     * 获得中国的省份数据
     *
     * @return
     */
    public ChinaMapModel getProvinces() {
        ChinaMapModel chinamapmodel = new ChinaMapModel();

        try {
            // 打开svg资源文件
            InputStream inputStream = context.getResources().getAssets().open("china.svg");
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder paser = factory.newDocumentBuilder();
            // 转化为xml文档
            Document document;
            // The stream is closed in finally so it is released even when parsing throws.
            try {
                document = paser.parse(inputStream);
            } finally {
                inputStream.close();
            }
            // 获取svg节点
            Element root = document.getDocumentElement();
            // 获取path路径节点
            Element G = (Element) root.getElementsByTagName("g").item(0);
            NodeList list = G.getElementsByTagName("path");
            // With no path elements, the model is returned with no province list and no bounds
            // set.
            if (list.getLength() > 0) {
                List<ProvinceModel> listprovince = new ArrayList<ProvinceModel>();
                SvgPathParserUtil pathUtil = new SvgPathParserUtil();
                for (int i = 0; i < list.getLength(); i++) {
                    ProvinceModel province = new ProvinceModel();
                    Element element = (Element) list.item(i);
                    String path = element.getAttribute("d");
                    String pname = element.getAttribute("title");
                    List<Path> pathlist = new ArrayList<Path>();
                    // 根据Z把路径分开分开
                    String paths[] = path.split("z");
                    for (String p : paths) {
                        // String.split removes each z and drops the trailing empty piece, so z is
                        // added back to each subpath; for example d = "M1 1L2 2zM3 3L4 4z" yields
                        // "M1 1L2 2z" and "M3 3L4 4z".
                        Path pp = pathUtil.parsePath(p + "z");
                        pathlist.add(pp);
                    }
                    province.setName(pname);
                    province.setListpath(pathlist);
                    province.setColor(Color.WHITE);
                    province.setNormalBordercolor(Color.GRAY);
                    province.setSelectBordercolor(Color.BLACK);
                    // 在此处更新最大最小坐标
                    if (pathUtil.getMax_X() >= maxX) {
                        // Max bounds compare against fields that start at 0 and persist across
                        // calls, so they never fall below 0 or a value from an earlier call.
                        maxX = pathUtil.getMax_X();
                    }
                    if (pathUtil.getMax_Y() >= maxY) {
                        maxY = pathUtil.getMax_Y();
                    }
                    // Min bounds are seeded from the first province, because otherwise the initial
                    // 0 would stay the minimum for positive coordinates.
                    if (i == 0 || pathUtil.getMin_X() <= minX) {
                        minX = pathUtil.getMin_X();
                    }
                    if (i == 0 || pathUtil.getMin_Y() <= minY) {
                        minY = pathUtil.getMin_Y();
                    }
                    listprovince.add(province);
                }
                chinamapmodel.setProvinceslist(listprovince);
                // 在此处赋值
                chinamapmodel.setMaxX(maxX);
                chinamapmodel.setMaxY(maxY);
                chinamapmodel.setMinX(minX);
                chinamapmodel.setMinY(minY);
            }
        } catch (IOException e) {
            // Errors are only printed; all setters run after the loop, so the caller gets a model
            // with no provinces or bounds set.
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return chinamapmodel;
    }
}

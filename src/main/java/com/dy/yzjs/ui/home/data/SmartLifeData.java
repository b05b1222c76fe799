/*
 * Holds two lists for the smart-life screen: categories (id and name) and the brand shops of one
 * category (id, name, image). A single response may fill either or both lists, and any list the
 * JSON omits stays null. Brand entries are the only beans here that can be changed after parsing.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 智慧生活/宇宙商城：分类（cate）和某分类下的品牌店铺（brandsList）
 */
public class SmartLifeData extends BaseData implements Serializable {
    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        /**
         * Each list is null if its key is missing, so check before use.
         */
        public List<CateBean> cate;
        public List<BrandsListBean> brandsList;

        public List<CateBean> getCate() {
            return cate;
        }

        public List<BrandsListBean> getBrandsList() {
            return brandsList;
        }

        public static class CateBean implements Serializable {
            public String catId;
            public String catName;

            public String getCatId() {
                return catId;
            }

            public String getCatName() {
                return catName;
            }
        }

        /**
         * Unlike the other beans, id and name have setters, so entries can be built or edited
         * locally; the image has no setter and stays as parsed.
         */
        public static class BrandsListBean implements Serializable {
            public String brandId;
            public String brandName;
            public String brandImg;

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getBrandImg() {
                return brandImg;
            }
        }
    }
}

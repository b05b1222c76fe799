/*
 * Serializable record of one shop application. It holds the applicant's identity, shop details,
 * uploaded image references, bank settlement data and review state. Every field is a String,
 * including the numeric codes in status, shopType, category and types, so callers compare these as
 * text.
 */
package com.dy.yzjs.ui.me.entity;

import java.io.Serializable;

public class ShopApplyData implements Serializable {
    public String addtime;//	申请时间
    public String biing;//	营业执照
    public String id;
    public String name;//	主体名称
    public String password;//	密码
    public String phone;//	手机号
    public String reason;//	拒绝原因
    /**
     * status holds its code as a String, so compare it against "2" and never against 2. A value
     * outside 1 to 6 matches none of the listed states.
     */
    public String status; //状态（1.待审核 2.审核通过 3.驳回 4.身份证认证驳回  5.身份证认证通过 6.开通店铺）
    public String resDetail; //店铺申请进度
    public String userId;//	用户id
    /**
     * shopType, category and types follow the same rule: each holds a digit as a String.
     */
    public String shopType;//	1个人\n2个体工商户\n3企业
    public String markImg;//	身份证认证用的标记图片
    public String liImg;//	立案图片
    public String qlctImg;//	清理厂图片
    public String busImg;//	营业执照
    public String cardFimg;//	身份证
    public String cardZimg;//	身份证
    public String wx;//	微信
    public String qq;//	qq
    public String category;//	保健品类（1 绿标产品\n2 ility产品）
    public String address;//	门店地址ADRESS

    public String urgentName;//	紧急联系人姓名
    public String urgentPhone;//	紧急联系人电话联系方式

    public String logo;//	logo
    public String types;//	经营类型（1 直播销售\n2 批发）
    public String cate;//	经营分类销售分类（Sales category）
    public String userName;//	申请人姓名
    public String userPhoto;
    public String wkTime;//	营业时间
    public String tel;//	电话2首领电话
    public String shopTypeName;//	店铺类型
    public String license;//	营业执照
    public String bank;//	结算银行
    public String bankName;//	开户行
    public String cardNumber; //卡号
    public String idCard;//	身份证号码
    public String bankPhone; //银行预留手机号
    public String shopName;//申请的店铺名
    public String bankh;//	联行号
    public String bankres;//	银行地址
    public String editTime;//修改时间
}

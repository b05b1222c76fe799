/*
 * Generates random numeric verification codes with SecureRandom.
 */
package app.auto.runner.base.utility;

import java.security.SecureRandom;

public class VerifyCode {
    //生成6位随机数验证码
    public static  String getVerifycode(String pre){

        SecureRandom r = new SecureRandom();
        //生成6为随机数
        int num=r.nextInt(900000)+100000;
        return pre+num;
    }
    public static  int getVerifycode(){

        SecureRandom r = new SecureRandom();
        //生成6为随机数
        int num=r.nextInt(900000)+100000;
        return num;
    }
    public static  String getVerifycode3(){

        SecureRandom r = new SecureRandom();
        //生成三位数
         int num = r.nextInt(900) + 100 ;
        return num+"";
    }
}

/*
 * Holds the OBS connection settings that the service and util classes read: an endpoint, an access
 * key pair and the bucket name for goods images.
 */
package fileUpload.constants;

public class ObsConstant {
	/**
	 * Read once at class load, so setting obs.endpoint after this class is loaded has no effect.
	 */
	private final static String endPoint=System.getProperty("obs.endpoint", "obs.cn-south-1.myhwclouds.com");
	private final static String ak = "YOUR_ACCESS_KEY";
	private final static String sk = "YOUR_SECRET_KEY";
	public final static String shopGoodsImgeBucketName="goods-img";//华为云商品图片桶名字
	
	public static String getEndpoint() {
		return endPoint;
	}
	public static String getAk() {
		return ak;
	}
	public static String getSk() {
		return sk;
	}
	
}

/*
 * Builds a fresh ObsConfiguration on each call, with a 30 s socket timeout, a 10 s connection
 * timeout, HTTPS only and default bucket location CHINA. The two overloads differ only in where
 * the endpoint comes from: the argument or ObsConstant.
 */
package fileUpload.util;

import com.obs.services.ObsConfiguration;

import fileUpload.constants.ObsConstant;

public class HwObsUtil {
	private static final String ak = ObsConstant.getAk();
	private static final String sk = ObsConstant.getSk();

	public static ObsConfiguration getDefaultConfig(String endPoint) {
		ObsConfiguration obsConfig = new ObsConfiguration();
		obsConfig.setSocketTimeout(30000);
		obsConfig.setConnectionTimeout(10000);
		obsConfig.setEndPoint(endPoint);

		// 此处开启https访问
		obsConfig.setHttpsOnly(true);
		// 如果您的桶默认不在cn-north-1，还需要如下特殊处理，设置一次就行
		obsConfig.setDefaultBucketLocation("CHINA");
		return obsConfig;
	}

	public static ObsConfiguration getDefaultConfig() {
		ObsConfiguration obsConfig = new ObsConfiguration();
		obsConfig.setSocketTimeout(30000);
		obsConfig.setConnectionTimeout(10000);
		obsConfig.setEndPoint(ObsConstant.getEndpoint());

		// 此处开启https访问
		obsConfig.setHttpsOnly(true);
		// 如果您的桶默认不在cn-north-1，还需要如下特殊处理，设置一次就行
		obsConfig.setDefaultBucketLocation("CHINA");
		return obsConfig;
	}

}

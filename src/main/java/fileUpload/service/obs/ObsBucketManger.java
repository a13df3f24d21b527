/*
 * Wraps bucket-level OBS calls: create, list and existence check. Each call opens its own
 * ObsClient from the ObsConstant keys and closes it before returning, so no client is shared
 * between calls. The overloads that take an ObsConfiguration use the caller's settings. The others
 * build the default HTTPS configuration from HwObsUtil, with the endpoint taken from ObsConstant.
 */
package fileUpload.service.obs;

import com.obs.services.ObsClient;
import com.obs.services.ObsConfiguration;
import com.obs.services.exception.ObsException;
import com.obs.services.model.S3Bucket;

import fileUpload.constants.ObsConstant;
import fileUpload.util.HwObsUtil;

import java.io.IOException;
import java.util.List;

public class ObsBucketManger {
	private static final  String endPoint = ObsConstant.getEndpoint();
	private static final String ak = ObsConstant.getAk();
 	private static final String sk = ObsConstant.getSk();

	/**
	 * 创建桶
	 * @param bucketName
	 * @param obsConfig
	 * @throws IOException
	 */
	public static void createBucket(String bucketName,ObsConfiguration obsConfig) throws IOException {
		ObsClient obsClient = new ObsClient(ak, sk, obsConfig);
		obsClient.createBucket(bucketName);
		obsClient.close();
	}

	/**
	 * 获取桶
	 * @param obsConfig
	 * @return
	 * @throws IOException
	 */
	public static List<S3Bucket> getBuckets(ObsConfiguration obsConfig) throws IOException {
		ObsClient obsClient = new ObsClient(ak, sk, obsConfig);
		List<S3Bucket> buck= obsClient.listBuckets();
		// The list is already fully returned by listBuckets, so handing it back after close is
		// fine.
		obsClient.close();
		return buck;
	}

	/**
	 * 获取桶
	 * @return
	 * @throws IOException
	 */
	public static List<S3Bucket> getBuckets() throws IOException {
		ObsClient obsClient = new ObsClient(ak, sk, HwObsUtil.getDefaultConfig());
		try{
			// An ObsException is printed and turned into a null result, so callers must check for
			// null. The finally block closes the client on both paths.
			return obsClient.listBuckets();
		}catch (ObsException e) {
			e.printStackTrace();
			return null;
		}finally {
			obsClient.close();
		}


	}

	/**
	 * 判断桶是否存在
	 * @param bucketName
	 * @throws IOException
	 */
	public static boolean isBucketsExist(String bucketName) throws IOException {
		ObsClient obsClient = new ObsClient(ak, sk, HwObsUtil.getDefaultConfig());
		boolean flag= obsClient.headBucket(bucketName);
		obsClient.close();
		return flag;
	}


}

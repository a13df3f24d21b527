/*
 * Command-line demo: makes sure the bucket named by the first argument exists, creating it with
 * the default config if needed. It then prints all bucket names, uploads each later argument as a
 * local file under goods/ with its result printed, and finally calls send once.
 */
package fileUpload;

import com.obs.services.model.S3Bucket;

import fileUpload.service.obs.ObsBucketManger;
import fileUpload.service.obs.ObsUploadFileManger;
import fileUpload.util.HwObsUtil;

import java.io.FileInputStream;
import java.io.InputStream;

//示例：args[0]为桶名，其余为本地文件
public class Example {
	public static void main(String[] args) throws Exception {
		String bucket = args[0];
		boolean exists = ObsBucketManger.isBucketsExist(bucket);
		System.out.println(bucket + " exists: " + exists);
		if (!exists) {
			ObsBucketManger.createBucket(bucket, HwObsUtil.getDefaultConfig());
			System.out.println(bucket + " exists: " + ObsBucketManger.isBucketsExist(bucket));
		}
		for (S3Bucket b : ObsBucketManger.getBuckets()) {
			System.out.println("bucket: " + b.getBucketName());
		}
		ObsUploadFileManger manager = new ObsUploadFileManger(bucket);
		// Index 0 is the bucket name.
		for (int i = 1; i < args.length; i++) {
			try (InputStream in = new FileInputStream(args[i])) {
				System.out.println(manager.upload("goods/", args[i], in));
			}
		}
		manager.send();
	}
}

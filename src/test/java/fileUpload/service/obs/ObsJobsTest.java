/*
 * Runs the OBS bucket and upload managers against an S3Mock server that starts once for the class
 * and stops after all tests. The server and its buckets are shared across tests, so each test
 * creates buckets under its own names. Results are checked by reading objects back through a
 * separate client built from the same credentials and default config.
 */
package fileUpload.service.obs;

import static org.junit.jupiter.api.Assertions.*;

import com.adobe.testing.s3mock.S3MockApplication;
import com.obs.services.ObsClient;
import com.obs.services.model.S3Bucket;

import fileUpload.constants.ObsConstant;
import fileUpload.util.HwObsUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

//任务测试：通过S3Mock（OBS服务的替身）运行
class ObsJobsTest {
	private static S3MockApplication s3Mock;

	@BeforeAll
	static void start() {
		s3Mock = S3MockApplication.start();
	}

	@AfterAll
	static void stop() {
		s3Mock.stop();
	}

	/**
	 * Opens a new client on each call and closes it in finally, even when getObject throws.
	 */
	private static byte[] read(String bucket, String key) throws Exception {
		ObsClient obsClient = new ObsClient(ObsConstant.getAk(), ObsConstant.getSk(), HwObsUtil.getDefaultConfig());
		try (InputStream in = obsClient.getObject(bucket, key).getObjectContent()) {
			return in.readAllBytes();
		} finally {
			obsClient.close();
		}
	}

	@Test
	void createBucketThenItExists() throws Exception {
		ObsBucketManger.createBucket("exists-bucket", HwObsUtil.getDefaultConfig());
		assertTrue(ObsBucketManger.isBucketsExist("exists-bucket"));
		assertFalse(ObsBucketManger.isBucketsExist("never-created"));
	}

	@Test
	void getBucketsListsCreatedBuckets() throws Exception {
		ObsBucketManger.createBucket("list-one", HwObsUtil.getDefaultConfig());
		ObsBucketManger.createBucket("list-two", HwObsUtil.getDefaultConfig());
		// Checks both getBuckets overloads, the no-argument one and the one taking a config,
		// against the same names.
		for (List<S3Bucket> buckets : Arrays.asList(ObsBucketManger.getBuckets(), ObsBucketManger.getBuckets(HwObsUtil.getDefaultConfig()))) {
			List<String> names = buckets.stream().map(S3Bucket::getBucketName).collect(Collectors.toList());
			assertTrue(names.containsAll(Arrays.asList("list-one", "list-two")), names.toString());
		}
	}

	@Test
	void uploadStoresStreamUnderUuidName() throws Exception {
		ObsBucketManger.createBucket("upload-bucket", HwObsUtil.getDefaultConfig());
		byte[] bytes = "png bytes".getBytes("UTF-8");
		String url = new ObsUploadFileManger("upload-bucket").upload("goods/", "photo.png", new ByteArrayInputStream(bytes));
		// The key is goods/ followed by 32 lowercase hex digits, then the extension taken from
		// photo.png, which is .png.
		assertTrue(url.matches("upload-bucket\\.127\\.0\\.0\\.1:9191/goods/[0-9a-f]{32}\\.png"), url);
		// Removing the bucket-and-host prefix leaves the object key, for example goods/<32
		// hex>.png.
		assertArrayEquals(bytes, read("upload-bucket", url.substring("upload-bucket.127.0.0.1:9191/".length())));
	}

	@Test
	void sendUploadsLocalfileIntoManagersBucket() throws Exception {
		ObsBucketManger.createBucket("send-bucket", HwObsUtil.getDefaultConfig());
		// send should store a file named localfile in the working directory under the key
		// objectkey. The finally block deletes that file even if the assert fails.
		File localfile = new File("localfile");
		byte[] bytes = "multipart bytes".getBytes("UTF-8");
		Files.write(localfile.toPath(), bytes);
		try {
			new ObsUploadFileManger("send-bucket").send();
			assertArrayEquals(bytes, read("send-bucket", "objectkey"));
		} finally {
			localfile.delete();
		}
	}
}

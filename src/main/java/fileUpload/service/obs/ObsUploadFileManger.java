/*
 * Puts streams into one bucket and returns the address of the stored object. Bucket and endpoint
 * are fixed per instance, and the HTTPS configuration is built once in the constructor. Each
 * upload opens and closes its own client. The stored name keeps only the original extension; the
 * rest of the name is a random UUID.
 */
package fileUpload.service.obs;

import com.obs.services.ObsClient;
import com.obs.services.ObsConfiguration;
import com.obs.services.exception.ObsException;
import com.obs.services.model.UploadFileRequest;

import fileUpload.constants.ObsConstant;
import fileUpload.util.FileUtil;
import fileUpload.util.HwObsUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class ObsUploadFileManger {
	private static final String ak = ObsConstant.getAk();
	private static final String sk = ObsConstant.getSk();
	private ObsConfiguration obsConfig;
	private String bucketname;
	private String endpoint;

	public ObsUploadFileManger(String bucketname)  {
		this.bucketname=bucketname;
		this.endpoint = ObsConstant.getEndpoint();
		this.obsConfig= HwObsUtil.getDefaultConfig(this.endpoint);
	}

	public ObsUploadFileManger(String bucketname,String endPoint)  {
		this.bucketname=bucketname;
		this.endpoint = endPoint;
		this.obsConfig= HwObsUtil.getDefaultConfig(this.endpoint);
	}

	public String upload(String path,String fileName,InputStream inputStream) throws Exception{
		String extension = FileUtil.getFileExtension(fileName);
		// Example: "cat.png" becomes the 32 hex digits of a UUID with its four dashes removed,
		// plus ".png". A name without a dot depends on what FileUtil returns for its extension.
		fileName = UUID.randomUUID().toString().replaceAll("-", "")+"."+extension;
		ObsClient obsClient = new ObsClient(ak, sk, obsConfig);
		// path is prepended with no separator, so it must end in "/" to act as a folder; "goods/"
		// plus the name gives "goods/<uuid>.png".
		String objectkey = path+fileName;
		obsClient.putObject(bucketname, objectkey, inputStream);
		obsClient.close();

		//返回图片路径
		return getFileUrl(objectkey);
	}

	//组合文件路径
	private String getFileUrl(String objectkey){
		// Example: bucket goods-img, the default endpoint and key goods/a.png give
		// goods-img.obs.cn-south-1.myhwclouds.com/goods/a.png, with no scheme in front.
		return bucketname+"."+endpoint+"/"+objectkey;
	}

	public void send()throws IOException {
		ObsClient obsClient = new ObsClient(ak, sk, obsConfig);

		UploadFileRequest request = new UploadFileRequest(bucketname, "objectkey");
		request.setUploadFile("localfile");
		request.setTaskNum(5);
		// The upload is split into 10 MiB parts (10485760 bytes) sent by 5 concurrent tasks.
		// Checkpointing lets an interrupted upload resume.
		request.setPartSize(10 * 1024 * 1024);
		request.setEnableCheckpoint(true);
		try
		{
			obsClient.uploadFile(request);
		}catch (ObsException e) {
			// An ObsException ends the method quietly, so the caller sees no error.
			return;
		}finally {
			obsClient.close();
		}

	}


}

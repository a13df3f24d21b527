/*
 * Extracts the extension from a file name.
 */
package fileUpload.util;

public class FileUtil {

	//文件扩展名：最后一个点之后的部分
	public static String getFileExtension(String fileName) {
		// With no dot, lastIndexOf gives -1, so the whole name is returned.
		return fileName.substring(fileName.lastIndexOf(".") + 1);
	}

}

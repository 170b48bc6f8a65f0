/*
 * Carries the single filepath value returned once a log file has been uploaded.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

/**
 * 日志文件上传的返回：文件在服务器上的路径。
 */
public class UploadLogFileResponse {
    public String filepath;
}

/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package syleza.cloudpos.presenter.bean.server.cloud;

public class FileUploadResult {
}

/*
 * Saves a download reply to a text file, then pull-parses it into DownloadXMLBean objects, one per
 * DownLoadResult element. Each object holds that element's text in decoderBase64FileStr. A null or
 * empty string returns null. Otherwise the method returns the list created at START_DOCUMENT,
 * which is empty when no DownLoadResult element closes.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

import android.content.Context;
import android.util.Xml;

import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.DeviceInfo;
import syleza.cloudpos.presenter.utils.FileUtils;
import syleza.cloudpos.presenter.utils.StringInputStreams;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class PullDownloadXml extends PullXml {
    public List<DownloadXMLBean> parse(Context context, String xml) throws Exception {
        if (xml == null || xml.equals("")) {
            return null;
        }
        List<DownloadXMLBean> downloadXMLBeanlist = null;
        DownloadXMLBean item = null;
        //写文本到文件
        boolean isWrite = FileUtils.writeStringToFile(xml,
                DeviceInfo.getDownloadDir2(context)+"/initReturnRead.txt",false);
        // The write result only goes to the debug log; parsing runs whether or not the file was
        // written.
        AppLogger.logDebug("PullDownloadXml isWrite : "+isWrite);
        // 使用PULL解析器解析XML
        // 实例化XmlserParser
        XmlPullParser parser = Xml.newPullParser();
        // 设置解析数据和字符编码格式
        InputStream inputStream = StringInputStreams.toInputStream(xml);
        parser.setInput(inputStream, "UTF-8");
        // 初始化解析器并获取事件类型
        int event = parser.getEventType();

        AppLogger.logDebug("PullDownloadXml: "+event);
        while (event != XmlPullParser.END_DOCUMENT) {
            // Logs the type and text of every parser event, so a long reply produces many log
            // lines.
            AppLogger.logDebug("PullDownloadXml: "+parser.getEventType());
            AppLogger.logDebug("PullDownloadXml: "+parser.getText());
            switch (event) {
                // xml文档开始进入判断
                case XmlPullParser.START_DOCUMENT:
                    // 初始化集合
                    downloadXMLBeanlist = new ArrayList<DownloadXMLBean>();
                    break;
                case XmlPullParser.START_TAG:
                    // 获得当前的节点名称
                    String tagName = parser.getName();
                    if (tagName.equals("DownLoadResult")) {
                        item = new DownloadXMLBean();
                        // The element is expected to hold text. This next() consumes one event, so
                        // the loop's own next() afterwards lands on the matching end tag.
                        parser.next();
                        item.setDecoderBase64FileStr(parser.getText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("DownLoadResult")) {
                        // The item built at the start tag joins the list only here, which keeps
                        // results in document order.
                        downloadXMLBeanlist.add(item);
                        item = null;
                    }
                    break;
                default:
                    break;
            }
            // 获取解析器下一个事件类型
            event = parser.next();
        }
        return downloadXMLBeanlist;
    }
}

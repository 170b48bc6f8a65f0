/*
 * Pull-parses a Get reply into GetXMLBean objects, one per GetResult element. It copies the text
 * of the Length, MessageId, Body or Data, Begin, End and Mode child tags into the pending item. A
 * null or empty string returns null. Otherwise the list holds one item per closing GetResult, in
 * document order. Other tag names are passed over, and the GetResult start tag itself changes
 * nothing.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

import android.util.Xml;

import syleza.cloudpos.presenter.utils.StringInputStreams;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class PullGetXml extends PullXml {

    public List<GetXMLBean> parse(String xml) throws Exception {
        if (xml == null || xml.equals("")) {
            return null;
        }
        List<GetXMLBean> getXMLBeanList = null;
        GetXMLBean item = null;

        // 使用PULL解析器解析XML
        // 实例化XmlserParser
        XmlPullParser parser = Xml.newPullParser();
        // 设置解析数据和字符编码格式
        InputStream inputStream = StringInputStreams.toInputStream(xml);
        parser.setInput(inputStream, "UTF-8");
        // 初始化解析器并获取事件类型
        int event = parser.getEventType();

        // 循环读取xml文档
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                // xml文档开始进入判断
                case XmlPullParser.START_DOCUMENT:
                    // 初始化集合和数据项
                    getXMLBeanList = new ArrayList<GetXMLBean>();
                    // The first item is created at START_DOCUMENT. After each GetResult is
                    // added a new item is created for the next GetResult in the same reply.
                    item = new GetXMLBean();
                    break;
                case XmlPullParser.START_TAG:
                    // 获得当前的节点名称
                    String tagName = parser.getName();
                    // Child tags are read wherever they appear, even outside a GetResult. They
                    // fill the pending item, which reaches the list only at a GetResult end tag.
                    if (!tagName.equals("GetResult")) {
                        if (parser.getName().equals("Length")) {
                            // Each next() here steps onto the text node, so getText returns the
                            // tag's contents; for example, <Length>12</Length> sets Length to
                            // "12".
                            parser.next();
                            item.setLength(parser.getText());
                        }else if (parser.getName().equals("MessageId")) {
                            parser.next();
                            item.setMessageId(parser.getText());
                        }else if (parser.getName().equals("Body")) {
                            parser.next();
                            item.setData(parser.getText());
                        }else if (parser.getName().equals("Data")) {
                            parser.next();
                            item.setData(parser.getText());
                        }else if (parser.getName().equals("Begin")) {
                            parser.next();
                            item.setBegin(parser.getText());
                        }else if (parser.getName().equals("End")) {
                            parser.next();
                            item.setEnd(parser.getText());
                        }else if (parser.getName().equals("Mode")) {
                            parser.next();
                            item.setMode(parser.getText());
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("GetResult")) {
                        getXMLBeanList.add(item);
                        // A fresh item replaces the added one. Values read after the last
                        // GetResult closes stay in an item that is never returned.
                        item = new GetXMLBean();
                    }
                    break;
            }
            // 获取解析器下一个事件类型
            event = parser.next();
        }
        return getXMLBeanList;
    }
}

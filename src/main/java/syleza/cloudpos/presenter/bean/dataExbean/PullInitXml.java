/*
 * Pull-parses an init reply into InitXMLBean objects, one per InitResult element, filling State,
 * Message, Number and Data from the matching child tags. A null or empty string returns null.
 * Otherwise the method returns the list made at START_DOCUMENT, which is in document order and
 * empty if no InitResult closes.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

import android.util.Xml;

import syleza.cloudpos.presenter.utils.StringInputStreams;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class PullInitXml extends PullXml {
    public List<InitXMLBean> parse(String xml) throws Exception {
        if (xml == null || xml.equals("")) {
            return null;
        }
        List<InitXMLBean> initXMLBeanlist = null;
        InitXMLBean item = null;
        /*
        * <InitResult>
        <State>INVALID</State>
        <Message>INVALID</Message>
        <Number>INVALID</Number>
        <Data>INVALID</Data>
    </InitResult>
        * */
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
                    // 初始化集合
                    initXMLBeanlist = new ArrayList<InitXMLBean>();
                    break;
                case XmlPullParser.START_TAG:
                    // 获得当前的节点名称
                    String tagName = parser.getName();
                    // Each InitResult start tag begins a new item. Child tags must come after it,
                    // because item is null before the first InitResult and again after each one
                    // closes.
                    if (tagName.equals("InitResult")) {
                        item = new InitXMLBean();
                    } else {
                        // Other tag names are skipped. Each branch calls next() to reach the text
                        // node, so <State>OK</State> sets State to "OK".
                        if (parser.getName().equals("Message")) {
                            parser.next();
                            item.setMessage(parser.getText());
                        }else if (parser.getName().equals("State")) {
                            parser.next();
                            item.setState(parser.getText());
                        }else if (parser.getName().equals("Number")) {
                            parser.next();
                            item.setNumber(parser.getText());
                        }else if (parser.getName().equals("Data")) {
                            parser.next();
                            item.setData(parser.getText());
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("InitResult")) {
                        // The item joins the list only at its closing tag, then item is cleared
                        // until the next InitResult.
                        initXMLBeanlist.add(item);
                        item = null;
                    }
                    break;
            }
            // 获取解析器下一个事件类型
            event = parser.next();
        }
        return initXMLBeanlist;
    }
}

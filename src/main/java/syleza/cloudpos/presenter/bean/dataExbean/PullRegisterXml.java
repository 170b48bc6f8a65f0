/*
 * Pull-parses a register reply into a single RegisterClient, created at the RegisterClientResult
 * start tag and filled from the text of its child tags. Unlike the list-returning parsers beside
 * it, this method does not check the input for null or empty and returns one object. It returns
 * null when no RegisterClientResult tag appears. When several appear, only the last one's object
 * comes back, because each start tag replaces item. End tags are not acted on, so each field is
 * set as soon as its text is read.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

import android.util.Xml;

import syleza.cloudpos.presenter.utils.StringInputStreams;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class PullRegisterXml extends PullXml {
    public RegisterClient parse(String xml) throws Exception {
        // Stays null until a RegisterClientResult start tag is seen, so every child tag must come
        // after that tag.
        RegisterClient item = null;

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
                    // No setup is needed at the document start, since no collection is built.
                    break;
                case XmlPullParser.START_TAG:
                    // 获得当前的节点名称
                    String tagName = parser.getName();
                    if (tagName.equals("RegisterClientResult")) {
                        item = new RegisterClient();
                    } else {
                        // Names are matched exactly and case-sensitively, Lable included as
                        // spelled, so a tag named any other way is passed over. Each branch calls
                        // next() to step onto the text node before getText; for example,
                        // <Mode>1</Mode> calls setMode("1").
                        if ((parser.getName().equals("ClientName"))) {
                            parser.next();
                            item.setClientName(parser.getText());
                        } else if (parser.getName().equals("ValidCode")) {
                            parser.next();
                            item.setValidCode(parser.getText());
                        } else if (parser.getName().equals("Extension")) {
                            parser.next();
                            item.setExtension(parser.getText());
                        } else if (parser.getName().equals("Id")) {
                            parser.next();
                            item.setId(parser.getText());
                        }else if (parser.getName().equals("Length")) {
                            parser.next();
                            item.setLength(parser.getText());
                        }else if (parser.getName().equals("DataBase")) {
                            parser.next();
                            item.setDataBase(parser.getText());
                        }else if (parser.getName().equals("Branch")) {
                            parser.next();
                            item.setBranch(parser.getText());
                        }else if (parser.getName().equals("BranchID")) {
                            parser.next();
                            item.setBranchID(parser.getText());
                        }else if (parser.getName().equals("Lable")) {
                            parser.next();
                            item.setLable(parser.getText());
                        }else if (parser.getName().equals("Route")) {
                            parser.next();
                            item.setRoute(parser.getText());
                        }else if (parser.getName().equals("Mode")) {
                            parser.next();
                            item.setMode(parser.getText());
                        }else if (parser.getName().equals("From")) {
                            parser.next();
                            item.setFrom(parser.getText());
                        }else if (parser.getName().equals("Priority")) {
                            parser.next();
                            item.setPriority(parser.getText());
                        }else if (parser.getName().equals("MAC")) {
                            parser.next();
                            item.setMAC(parser.getText());
                        }else if (parser.getName().equals("AllowKey")) {
                            parser.next();
                            item.setAllowKey(parser.getText());
                        }else if (parser.getName().equals("Begin")) {
                            parser.next();
                            item.setBegin(parser.getText());
                        }else if (parser.getName().equals("CreateDate")) {
                            parser.next();
                            item.setCreateDate(parser.getText());
                        }else if (parser.getName().equals("DataProcess")) {
                            parser.next();
                            item.setDataProcess(parser.getText());
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Closing tags need no work: the one object collects every child value, and
                    // there is no list to add it to.
                    break;
            }
            // 获取解析器下一个事件类型
            event = parser.next();
        }
        // Returns the object from the last RegisterClientResult, or null when there was none.
        return item;
    }
}

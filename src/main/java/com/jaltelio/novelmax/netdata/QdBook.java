/*
 * Holds one book's descriptive data and reading position, and moves it between Android components
 * through a Parcel. Fields are public and also reachable through getters and setters, so both
 * paths see the same state. writeToParcel flattens the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that sequence. The two lists
 * must change together, because Parcel values carry no names and a missing or reordered entry
 * shifts every later read. The empty constructor leaves the time strings as "" and the position
 * counters at 0.
 */
package com.jaltelio.novelmax.netdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implementing Parcelable lets an instance travel in an Intent or Bundle extra; CREATOR below is
 * the matching factory.
 */
public class QdBook implements Parcelable {
    public String _id;//书籍ID
    public boolean ok;//是否可用
    public String intro;//书籍描述
    public String topTime = "";//书籍置顶时间 本地增加的字段，用于顶部
    public boolean check = false;//用于书籍删除选中等
    public String bookName;//书籍名称
    public String lastChapter;//最新章节名称
    public String author;//作者
    public String cover;//封面图片地址
    public String readTime="";//最近阅读章节的访问时间
    /**
     * Starts at 0, while the string time fields start as "", and is parceled as a long right after
     * readTime.
     */
    public long readMills=0;
    public String lastTime="";//最近看的时间
    public String firstTime="";//书籍加入书架时间
    public int readChapter;//记录最新阅读的章节的排序
    public int currChar=0;//记录最新阅读所在的字符数
    public int currPage=0;//记录最新阅读所在的分页数
    public String currChaName;//记录最新阅读章节的名称
    public boolean bookHasUpdate;//记录该书是否有更新
    public boolean readed;//记录该书是否看过
    public int realSize;//记录该书的真实大小
    public int chapterSum;//用于存储章节的总数量
    public boolean clearCacheFlag;//控制进入主界面后是否需要对书架书籍的数据进行主动清理
    public Object gender;//性别
    public String subClass;//二级分类
    public int isFinish;//是否完结
    public float star;    //评分
    public int amount;//字数
    public String chapterName; //章节名
    public int chapterNum;//章节总数
    public List<String> tag; //标签
    public int sex;//性别
    /**
     * Unlike most fields these two are private, so outside code reaches them only through
     * getChapterUrl, setChapterUrl, getCharset and setCharset.
     */
    private String chapterUrl;//章节地址
    private String charset;//字符集
    public boolean isBookNative;//判断是否是本地文件
    public boolean isBookTxt;//是否是txt的大文件

    public long getUpdateTimeLocal() {//最新章节更新成功时间
        return updateTimeLocal;
    }

    public void setUpdateTimeLocal(long updateTimeLocal) {
        this.updateTimeLocal = updateTimeLocal;
    }

    /**
     * Declared after its accessors, which Java allows. It defaults to 0 and is the last value
     * written to and read from the parcel.
     */
    private long updateTimeLocal;

    /**
     * The Android Parcelable contract requires a static factory under exactly this field name,
     * which the platform looks up when unparceling.
     */
    public static final Creator<QdBook> CREATOR = new Creator<QdBook>() {
        @Override
        public QdBook createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new QdBook(in);
        }

        @Override
        public QdBook[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new QdBook[size];
        }
    };

    public String getChapterUrl() {
        return chapterUrl;
    }

    public void setChapterUrl(String chapterUrl) {
        this.chapterUrl = chapterUrl;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    /**
     * No-arg form for building a book field by field. Only the initialised fields differ from Java
     * defaults: topTime, readTime, lastTime and firstTime are "", and readMills, currChar and
     * currPage are 0.
     */
    public QdBook() {

    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. Each read advances the parcel's
     * position, so one wrong type or skipped read misaligns every value after it.
     */
    public QdBook(Parcel in) {
        _id = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads back as true. For example, ok
        // true is written as 1, and 1 != 0 gives true.
        ok = in.readByte() != 0;
        intro = in.readString();
        // Replaces the "" default with whatever was written, which is null if the sender's topTime
        // was null.
        topTime = in.readString();
        check = in.readByte() != 0;
        bookName = in.readString();
        lastChapter = in.readString();
        author = in.readString();
        cover = in.readString();
        readTime = in.readString();
        readMills = in.readLong();
        lastTime = in.readString();
        firstTime = in.readString();
        readChapter = in.readInt();
        currChar = in.readInt();
        currPage = in.readInt();
        currChaName = in.readString();
        bookHasUpdate = in.readByte() != 0;
        readed = in.readByte() != 0;
        realSize = in.readInt();
        chapterSum = in.readInt();
        clearCacheFlag = in.readByte() != 0;
        subClass = in.readString();
        isFinish = in.readInt();
        star = in.readFloat();
        amount = in.readInt();
        chapterName = in.readString();
        chapterNum = in.readInt();
        // Pairs with writeStringList: a null list comes back as null, otherwise as a new ArrayList
        // with the same strings in order.
        tag = in.createStringArrayList();
        sex = in.readInt();
        chapterUrl = in.readString();
        charset = in.readString();
        isBookNative = in.readByte() != 0;
        isBookTxt = in.readByte() != 0;
        // Final value in the stream, matching the last write in writeToParcel.
        updateTimeLocal=in.readLong();

    }

    /**
     * Copies each argument into the field of the same name. tag has no parameter and keeps its
     * default of null.
     */
    public QdBook(String _id, boolean ok, String intro, String topTime, boolean check, String bookName,
                  String lastChapter, String author, String cover, String readTime, long readMills, String lastTime, String firstTime,
                  int readChapter, int currChar, int currPage, String currChaName, boolean bookHasUpdate, boolean readed,
                  int realSize, int chapterSum, boolean clearCacheFlag, String subClass, int isFinish, float star,
                  int amount, String chapterName, int chapterNum, int sex, String chapterUrl, String charset,
                  boolean isBookNative, boolean isBookTxt,long updateTimeLocal) {
        this._id = _id;
        this.ok = ok;
        this.intro = intro;
        this.topTime = topTime;
        this.check = check;
        this.bookName = bookName;
        this.lastChapter = lastChapter;
        this.author = author;
        this.cover = cover;
        this.readTime = readTime;
        this.readMills=readMills;
        this.lastTime = lastTime;
        this.firstTime = firstTime;
        this.readChapter = readChapter;
        this.currChar = currChar;
        this.currPage = currPage;
        this.currChaName = currChaName;
        this.bookHasUpdate = bookHasUpdate;
        this.readed = readed;
        this.realSize = realSize;
        this.chapterSum = chapterSum;
        this.clearCacheFlag = clearCacheFlag;
        this.subClass = subClass;
        this.isFinish = isFinish;
        this.star = star;
        this.amount = amount;
        this.chapterName = chapterName;
        this.chapterNum = chapterNum;
        this.sex = sex;
        this.chapterUrl = chapterUrl;
        this.charset = charset;
        this.isBookNative = isBookNative;
        this.isBookTxt = isBookTxt;
        this.updateTimeLocal=updateTimeLocal;
    }

    public boolean getIsBookTxt() {
        return isBookTxt;
    }

    public void setIsBookTxt(boolean bookTxt) {
        isBookTxt = bookTxt;
    }

    public boolean getIsBookNative() {
        return isBookNative;
    }

    public void setIsBookNative(boolean bookNative) {
        isBookNative = bookNative;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getSubClass() {
        return subClass;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }


    public boolean getClearCacheFlag() {
        return clearCacheFlag;
    }

    public void setClearCacheFlag(boolean clearCacheFlag) {
        this.clearCacheFlag = clearCacheFlag;
    }

    public int getChapterSum() {
        return chapterSum;
    }

    public void setChapterSum(int chapterSum) {
        this.chapterSum = chapterSum;
    }

    public int getRealSize() {
        return realSize;
    }

    public void setRealSize(int realSize) {
        this.realSize = realSize;
    }


    public boolean getBookHasUpdate() {
        return bookHasUpdate;
    }

    public void setBookHasUpdate(boolean hasUpdate) {
        this.bookHasUpdate = hasUpdate;
    }

    public String getCurrChaName() {
        return currChaName;
    }

    public void setCurrChaName(String currChaName) {
        this.currChaName = currChaName;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getCurrChar() {
        return currChar;
    }

    public void setCurrChar(int currChar) {
        this.currChar = currChar;
    }

    public int getReadChapter() {
        return readChapter;
    }

    public void setReadChapter(int readChapter) {
        this.readChapter = readChapter;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public long getReadMills() {
        return readMills;
    }

    public void setReadMills(long readMills) {
        this.readMills = readMills;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean getOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public boolean getReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Returns 0 because none of the flattened fields is a file descriptor, the only case the
     * CONTENTS_FILE_DESCRIPTOR bit marks.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one. The
     * flags argument does not change what is written.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        // Stores the boolean as byte 1 or 0, which the constructor reads back with != 0.
        dest.writeByte((byte) (ok ? 1 : 0));
        dest.writeString(intro);
        dest.writeString(topTime);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeString(bookName);
        dest.writeString(lastChapter);
        dest.writeString(author);
        dest.writeString(cover);
        dest.writeString(readTime);
        // readMills goes as a long between the readTime and lastTime strings, and the constructor
        // reads it at the same spot with readLong.
        dest.writeLong(readMills);
        dest.writeString(lastTime);
        dest.writeString(firstTime);
        dest.writeInt(readChapter);
        dest.writeInt(currChar);
        dest.writeInt(currPage);
        dest.writeString(currChaName);
        dest.writeByte((byte) (bookHasUpdate ? 1 : 0));
        dest.writeByte((byte) (readed ? 1 : 0));
        dest.writeInt(realSize);
        dest.writeInt(chapterSum);
        dest.writeByte((byte) (clearCacheFlag ? 1 : 0));
        dest.writeString(subClass);
        dest.writeInt(isFinish);
        // star is written as a float and read back with readFloat; writing it as any other type
        // would shift every following read.
        dest.writeFloat(star);
        dest.writeInt(amount);
        dest.writeString(chapterName);
        dest.writeInt(chapterNum);
        // A null tag list is written as a length of -1, which createStringArrayList turns back
        // into null.
        dest.writeStringList(tag);
        dest.writeInt(sex);
        dest.writeString(chapterUrl);
        dest.writeString(charset);
        dest.writeByte((byte) (isBookNative ? 1 : 0));
        dest.writeByte((byte) (isBookTxt ? 1 : 0));
        // Last value written; the Parcel constructor reads it last.
        dest.writeLong(updateTimeLocal);
    }
}

package com.pelsavel.mscit;

/**
 * Plain holder for one notice's message, date and link text. All three stay null until set.
 */
public class News {

    private String nMessage;
    private String nDate;
    private String nLink;

    public News() {

    }


    public void setnMessage(String senderName)
    {
        nMessage = senderName;

    }
    public void setnDate(String senderDate)
    {
        nDate = senderDate;

    }

    public String getnMessage()
    {
        return nMessage;
    }

    public String getnDate()
    {
        return nDate;
    }


    public void setnLink(String senderLink) {
        nLink = senderLink;
    }

    public String getnLink()
    {
        return nLink;
    }

}

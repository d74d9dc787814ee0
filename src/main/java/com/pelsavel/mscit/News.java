/*
 * Holds one news entry's message, date and link strings, filled through setters after the
 * no-argument constructor and read by the list adapters; fields never set stay null.
 */
package com.pelsavel.mscit;

public class News {

    private String nMessage;
    private String nDate;
    private String nLink;

    public News() {

    }


    public void setnMessage(String message)
    {
        nMessage = message;

    }
    public void setnDate(String date)
    {
        nDate = date;

    }

    public String getnMessage()
    {
        return nMessage;
    }

    public String getnDate()
    {
        return nDate;
    }


    public void setnLink(String link) {
        nLink = link;
    }

    public String getnLink()
    {
        return nLink;
    }

}

package com.evnorix.rbcz.iface;

public
interface IBackListener
{
    public boolean onBackPressed();
}

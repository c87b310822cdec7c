package com.evnorix.rbcz.iface;

public
interface IBackSetter
{
}

/*
 * Declares a HomeGoodsActivity subclass with no added members or overrides.
 */
package com.dy.yzjs.ui.me.activity

class SameCityActy : HomeGoodsActivity()

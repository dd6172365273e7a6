package com.velriria.taobaoke.base.mvc;

/**
 * 封装 Model 层：数据加载逻辑，持久化操作
 */
public class BaseMVCModel {

}

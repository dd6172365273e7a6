package com.velriria.taobaoke.util;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse's image engine, handed to the picker (the system's picker loads its own pictures).
 */
public class PicassoEngine implements ImageEngine {
}

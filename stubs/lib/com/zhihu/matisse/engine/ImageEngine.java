// Replacement for Matisse's engine.ImageEngine: the picker's image loader, which the app hands in (the app's PicassoEngine).
// The picker here is the system's, which loads its own pictures, so the engine is not called.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}

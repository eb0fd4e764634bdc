package com.Zaltalin.TgApp.Salud;

/**
 * Named by TabMyWeighingsModelImpl's list type only.
 */
public class Model_ArrayAnalisis_WS {
}

package com.wellebex.bridge.response.prescription;

/**
 * One entry of a drug instruction's item list ({@link DrugInstrctionDetailRes#getItems()}).
 * No code reads its fields, so it declares none.
 */
public class DrugInstrctionItemDetailRes {
}

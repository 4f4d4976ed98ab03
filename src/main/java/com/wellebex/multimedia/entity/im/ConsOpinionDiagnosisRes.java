package com.wellebex.multimedia.entity.im;

public class ConsOpinionDiagnosisRes extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}

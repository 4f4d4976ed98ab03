package com.wellebex.multimedia.entity.im;

public class PatReportNumMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}

package com.welritia.cellconnect;

class EmptyActionCallback implements b.a.k {
    final ScaleUpCallback owner;

    EmptyActionCallback(ScaleUpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(int type, b.a.a_2<?> source) {
    }
}

package torvedor.manbu.cc.entity;

/** An OBD MIL history record (SearchRep_OBDMilList); the app reads none of its fields. */
public class Rep_OBDMil {
}

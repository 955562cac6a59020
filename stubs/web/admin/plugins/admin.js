define(function () { return { name: "admin" }; });
